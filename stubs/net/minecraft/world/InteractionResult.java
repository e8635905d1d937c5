// Stand-in for Minecraft: how a use or interaction ended.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, FAIL, PASS;

    public boolean consumesAction() {
        return this == SUCCESS || this == CONSUME;
    }
}
