// Stand-in for Minecraft: a key press with its GLFW key code, scancode and modifier bits.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {}
