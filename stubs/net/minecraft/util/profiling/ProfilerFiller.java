// Stand-in for Minecraft's profiler: sections are pushed and popped and nothing is measured.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    default void push(String name) {}

    default void pop() {}
}
