// Stand-in for Minecraft's profiler: hands out a profiler that records nothing.
package net.minecraft.util.profiling;

public final class Profiler {
    private static final ProfilerFiller INACTIVE = new ProfilerFiller() {};

    private Profiler() {}

    public static ProfilerFiller get() {
        return INACTIVE;
    }
}
