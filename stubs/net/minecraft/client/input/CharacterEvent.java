// Stand-in for Minecraft: a typed character with its modifier bits.
package net.minecraft.client.input;

public record CharacterEvent(int codepoint, int modifiers) {}
