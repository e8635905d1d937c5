/*
 * Checks that, while it rains in a biome built from 0.3, the winter jacket layer submits its model
 * only when the player stands high: nothing at sea level, one submission at y 200. The collector
 * records the render state of each submitModel call, so the drawn list shows how often, and for
 * which state, the layer drew.
 */
package com.telvodex.frostfreunde.client.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import com.telvodex.frostfreunde.Scene;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.level.biome.Biome;
import org.junit.jupiter.api.Test;

class WinterJacketLayerTest {
    @Test
    void jacketIsDrawnOnlyWhereTheRainFallsAsSnowHighAboveSeaLevel() {
        Scene s = new Scene();
        List<Object> drawn = new ArrayList<>();
        SubmitNodeCollector collector = new SubmitNodeCollector() {
            @Override
            public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType,
                                        int light, int overlay, int outlineColor, CrumblingOverlay crumblingOverlay) {
                drawn.add(state);
            }
        };
        // The model supplier returns null; the collector never touches the model, only the state.
        WinterJacketLayer layer = new WinterJacketLayer(() -> null, false);
        AvatarRenderState state = new AvatarRenderState();
        s.level.setBiome(new Biome(0.3F));
        s.level.setRainLevel(1);
        state.y = s.level.getSeaLevel();
        layer.submit(new PoseStack(), collector, 0, state, 0, 0);
        assertEquals(List.of(), drawn);
        state.y = 200;
        layer.submit(new PoseStack(), collector, 0, state, 0, 0);
        assertEquals(List.of(state), drawn);
    }
}
