/*
 * Draws the Echo Goat using the vanilla goat render state. Each frame, extractRenderState copies
 * horn presence and the ramming head pitch from the entity into that state. The ageable-mob base
 * receives two EchoGoatModel instances baked from the same layer, plus a 0.7 shadow radius.
 */
package com.telvodex.frostfreunde.client.renderer;

import com.telvodex.frostfreunde.client.model.EchoGoatModel;
import com.telvodex.frostfreunde.entity.EchoGoatEntity;

import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.GoatRenderState;
import net.minecraft.resources.Identifier;

/**
 * Renderer for the Echo Goat entity.
 */
public class EchoGoatRenderer extends AgeableMobRenderer<EchoGoatEntity, GoatRenderState, EchoGoatModel> {

    private static final Identifier ECHO_GOAT_LOCATION =
        Identifier.fromNamespaceAndPath("frostfreunde", "textures/entity/echo_goat.png");

    public EchoGoatRenderer(EntityRendererProvider.Context context) {
        // The adult and baby slots each get their own model instance, built from one baked layer
        // definition.
        super(context,
              new EchoGoatModel(context.bakeLayer(EchoGoatModel.LAYER_LOCATION)),
              new EchoGoatModel(context.bakeLayer(EchoGoatModel.LAYER_LOCATION)),
              0.7F);
    }

    @Override
    public Identifier getTextureLocation(GoatRenderState state) {
        // Every goat gets the same texture whatever its state, so losing a horn changes only the
        // geometry drawn.
        return ECHO_GOAT_LOCATION;
    }

    @Override
    public GoatRenderState createRenderState() {
        return new GoatRenderState();
    }

    @Override
    public void extractRenderState(EchoGoatEntity entity, GoatRenderState state, float partialTicks) {
        // The base fields go in first, and the three goat fields are set on top so the model's
        // animation reads this frame's horn and head values.
        super.extractRenderState(entity, state, partialTicks);
        state.hasLeftHorn = entity.hasLeftHorn();
        state.hasRightHorn = entity.hasRightHorn();
        state.rammingXHeadRot = entity.getRammingXHeadRot();
    }
}
