// Stand-in for Minecraft: the client's block breaking progress and its slot clicks, run on the server's menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
    private boolean destroying;
    private float destroyProgress;

    public boolean isDestroying() {
        return destroying;
    }

    /** The crack stage 0-9 of the block being broken, or -1. */
    public int getDestroyStage() {
        return destroyProgress > 0.0F ? (int) (destroyProgress * 10.0F) : -1;
    }

    public void startDestroyBlock(BlockPos pos, Direction face) {
        destroying = true;
        destroyProgress = 0.0F;
    }

    /** One tick of breaking; progress grows by a tenth each tick up to just below done. */
    public void continueDestroyBlock(BlockPos pos, Direction face) {
        if (destroying) destroyProgress = Math.min(0.99F, destroyProgress + 0.1F);
    }

    public void stopDestroyBlock() {
        destroying = false;
        destroyProgress = 0.0F;
    }

    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, Player player) {
        Player server = ((LocalPlayer) player).serverPlayer;
        if (server.containerMenu.containerId == containerId) server.containerMenu.clicked(slotId, button, clickType, server);
    }
}
