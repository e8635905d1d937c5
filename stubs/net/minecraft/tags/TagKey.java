// Stand-in for Minecraft: a tag, kept here as the set of its members.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class TagKey<T> {
    private final Identifier location;
    private final Set<T> members = new HashSet<>();

    private TagKey(Identifier location) {
        this.location = location;
    }

    /**
     * Ignores the registry; unlike Minecraft's, two keys with the same id are not equal.
     */
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(location);
    }

    public Identifier location() {
        return location;
    }

    public void add(T member) {
        members.add(member);
    }

    public boolean contains(T member) {
        return members.contains(member);
    }
}
