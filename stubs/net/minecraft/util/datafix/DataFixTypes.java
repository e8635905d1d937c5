// Stand-in for Minecraft: the kinds of saved data that data fixers know.
package net.minecraft.util.datafix;

public enum DataFixTypes {
    LEVEL, SAVED_DATA
}
