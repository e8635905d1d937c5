/*
 * Persists, for each server level, the set of block positions recorded as placed logs, so the
 * record survives saving and reloading. The codec writes the set as a "positions" list and
 * rebuilds it through the list constructor. The SavedDataType ties that codec and the no-arg
 * factory to the level's data storage, which get() reads from or fills. The mutators mark the data
 * dirty only when the set really changes, so storage knows when it must be written.
 */
package com.telvodex.frostfreunde.tracker;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class PlacedLogsSavedData extends SavedData {
    public static final Identifier ID = Identifier.fromNamespaceAndPath("frostfreunde", "placed_logs");

    private final Set<BlockPos> placedLogs = new HashSet<>();

    /**
     * A missing "positions" field decodes as an empty list, so a save without it loads as an empty
     * set; the getter copies the set into a list because the codec works on lists.
     */
    public static final Codec<PlacedLogsSavedData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.list(BlockPos.CODEC).optionalFieldOf("positions", List.of()).forGetter(s -> new ArrayList<>(s.placedLogs))
            ).apply(instance, PlacedLogsSavedData::new)
    );

    public static final SavedDataType<PlacedLogsSavedData> TYPE = new SavedDataType<>(
            ID,
            PlacedLogsSavedData::new,
            CODEC,
            DataFixTypes.LEVEL
    );

    public PlacedLogsSavedData() {}

    public PlacedLogsSavedData(List<BlockPos> positions) {
        this.placedLogs.addAll(positions);
    }

    /**
     * Returns the instance kept in this level's data storage, creating an empty one through the
     * no-arg constructor on first use, so each call on the same level shares one set.
     */
    public static PlacedLogsSavedData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(TYPE);
    }

    public boolean isPlacedByPlayer(BlockPos pos) {
        return placedLogs.contains(pos);
    }

    public void addPlaced(BlockPos pos) {
        // Stores an immutable copy because a caller may pass a mutable BlockPos that later moves
        // and would corrupt the hash set; a duplicate makes add return false and leaves the dirty
        // flag untouched.
        if (placedLogs.add(pos.immutable())) {
            setDirty();
        }
    }

    public void removePlaced(BlockPos pos) {
        if (placedLogs.remove(pos)) {
            setDirty();
        }
    }
}
