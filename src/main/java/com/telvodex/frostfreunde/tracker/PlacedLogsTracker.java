/*
 * Static entry points that let code holding any Level record, forget or query placed-log
 * positions; on a non-server level they do nothing and the query answers false.
 */
package com.telvodex.frostfreunde.tracker;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class PlacedLogsTracker {
    public static void markPlaced(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            PlacedLogsSavedData.get(serverLevel).addPlaced(pos);
        }
    }

    public static void removePlaced(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            PlacedLogsSavedData.get(serverLevel).removePlaced(pos);
        }
    }

    public static boolean isPlayerPlaced(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            return PlacedLogsSavedData.get(serverLevel).isPlacedByPlayer(pos);
        }
        // Client levels have no saved data here, so every log counts as not placed there.
        return false;
    }
}
