// Stand-in for Minecraft: text colours.
package net.minecraft;

public enum ChatFormatting {
    GRAY, AQUA, YELLOW, RED, GREEN, WHITE
}
