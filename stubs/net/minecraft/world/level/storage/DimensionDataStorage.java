// Stand-in for Minecraft: a level's saved data per type, saved to and loaded from a plain tree through each type's codec.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Map<String, Object> saved;
    private final Map<SavedDataType<?>, SavedData> loaded = new HashMap<>();

    public DimensionDataStorage(Map<String, Object> saved) {
        this.saved = new HashMap<>(saved);
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) loaded.computeIfAbsent(type, t -> {
            Object tree = saved.get(type.id().toString());
            return tree == null ? type.constructor().get() : type.codec().decode(tree);
        });
    }

    /** Writes every dirty data through its codec and returns the whole saved tree. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> save() {
        loaded.forEach((type, data) -> {
            if (data.isDirty()) {
                saved.put(type.id().toString(), ((SavedDataType<SavedData>) type).codec().encode(data));
                data.setDirty(false);
            }
        });
        return new HashMap<>(saved);
    }
}
