// Stand-in for Minecraft: a mount that jumps on its rider's charged jump.
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
    void onPlayerJump(int playerJumpPendingScale);

    boolean canJump();

    void handleStartJump(int playerJumpPendingScale);

    void handleStopJump();

    /** A charge of 90 or more is a full jump; less is scaled down. */
    default float getPlayerJumpPendingScale(int charge) {
        return charge >= 90 ? 1.0F : 0.4F + 0.4F * charge / 90.0F;
    }
}
