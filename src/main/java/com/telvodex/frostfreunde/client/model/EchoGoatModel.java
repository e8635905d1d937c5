package com.telvodex.frostfreunde.client.model;

import net.minecraft.client.model.animal.goat.GoatModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.Identifier;

/**
 * Model for the Echo Goat entity. It keeps the goat's geometry unchanged; only the texture differs.
 */
public class EchoGoatModel extends GoatModel {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("frostfreunde", "echo_goat"), "main");

    /**
     * Wraps the part tree baked from {@link #LAYER_LOCATION}.
     */
    public EchoGoatModel(ModelPart root) {
        super(root);
    }

    /**
     * The goat's own body layer, which the generated 64x64 echo_goat.png is drawn for.
     */
    public static LayerDefinition createBodyLayer() {
        return GoatModel.createBodyLayer();
    }
}
