// Stand-in for Fabric Loader: reads fabric.mod.json, runs the mod's main and client entrypoints and prints what it registered.
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class Launcher {
    private static String modId;

    public static void main(String[] args) throws Exception {
        String id = load();
        print("blocks", BuiltInRegistries.BLOCK, id);
        print("items", BuiltInRegistries.ITEM, id);
        print("block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE, id);
        print("entity types", BuiltInRegistries.ENTITY_TYPE, id);
        print("menus", BuiltInRegistries.MENU, id);
        BuiltInRegistries.CREATIVE_MODE_TAB.keySet().stream().filter(k -> k.getNamespace().equals(id)).forEach(k -> {
            System.out.println("creative tab " + k + ":");
            for (ItemStack stack : BuiltInRegistries.CREATIVE_MODE_TAB.getValue(k).getDisplayItems()) {
                System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
            }
        });
    }

    /** Loads the mod once, as the loader does, and returns its id. */
    public static synchronized String load() throws Exception {
        if (modId != null) return modId;
        Class.forName(Items.class.getName());
        JsonObject mod;
        try (InputStream in = Launcher.class.getResourceAsStream("/fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json not found on the classpath");
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Both entrypoints.main and entrypoints.client must be arrays of class-name strings here,
        // or this throws, while Fabric Loader treats a missing list as empty and also accepts
        // object entries.
        for (var entry : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (var entry : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        modId = mod.get("id").getAsString();
        return modId;
    }

    private static void print(String what, Registry<?> registry, String id) {
        var keys = registry.keySet().stream().filter(k -> k.getNamespace().equals(id)).toList();
        System.out.println(keys.size() + " " + what + ":");
        keys.forEach(k -> System.out.println("  " + k));
    }
}
