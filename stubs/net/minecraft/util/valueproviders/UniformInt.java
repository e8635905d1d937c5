// Stand-in for Minecraft's value providers: a range of whole numbers, both ends included.
package net.minecraft.util.valueproviders;

/**
 * No sampling here, unlike Minecraft's UniformInt, which samples from a RandomSource.
 */
public final class UniformInt {
    private final int minInclusive;
    private final int maxInclusive;

    private UniformInt(int minInclusive, int maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static UniformInt of(int minInclusive, int maxInclusive) {
        if (maxInclusive < minInclusive) throw new IllegalArgumentException("max " + maxInclusive + " < min " + minInclusive);
        return new UniformInt(minInclusive, maxInclusive);
    }

    @Override
    public String toString() { return "[" + minInclusive + "-" + maxInclusive + "]"; }
}
