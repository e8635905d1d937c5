// Stand-in for Fabric API: keeps the layer definition provider registered for each model layer.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import org.jspecify.annotations.Nullable;

public final class ModelLayerRegistry {
    private static final Map<ModelLayerLocation, LayerDefinitionProvider> PROVIDERS = new HashMap<>();

    private ModelLayerRegistry() {
    }

    @FunctionalInterface
    public interface LayerDefinitionProvider {
        LayerDefinition createLayerDefinition();
    }

    public static void registerModelLayer(ModelLayerLocation location, LayerDefinitionProvider provider) {
        PROVIDERS.put(location, provider);
    }

    public static @Nullable LayerDefinition getLayerDefinition(ModelLayerLocation location) {
        LayerDefinitionProvider provider = PROVIDERS.get(location);
        return provider == null ? null : provider.createLayerDefinition();
    }
}
