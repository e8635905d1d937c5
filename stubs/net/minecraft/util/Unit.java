// Stand-in for Minecraft's utilities: the single value of a type that carries no data.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
