// Stand-in for Minecraft: makes an entity renderer from a context that bakes model layers.
package net.minecraft.client.renderer.entity;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    class Context {
        public Context() {
        }

        public ModelPart bakeLayer(ModelLayerLocation location) {
            // Finds only layers registered through the Fabric registry, not the layers of
            // Minecraft's own model set.
            LayerDefinition layer = ModelLayerRegistry.getLayerDefinition(location);
            if (layer == null) throw new IllegalArgumentException("No model for layer " + location);
            return layer.bakeRoot();
        }
    }
}
