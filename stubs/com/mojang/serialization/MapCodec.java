// Stand-in for Mojang's serialization library: one named field of a record, read from and written to a Map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public final class MapCodec<A> {
    private final Codec<A> codec;
    private final String name;
    private final boolean optional;
    private final A defaultValue;

    MapCodec(Codec<A> codec, String name, boolean optional, A defaultValue) {
        this.codec = codec;
        this.name = name;
        this.optional = optional;
        this.defaultValue = defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this::read, (map, owner) -> write(map, getter.apply(owner)));
    }

    private A read(Map<String, Object> map) {
        if (map.containsKey(name)) return codec.decode(map.get(name));
        if (optional) return defaultValue;
        throw new IllegalArgumentException("No key " + name + " in " + map);
    }

    private void write(Map<String, Object> map, A value) {
        // An optional field that holds its default is left out, so it reads back as the default.
        if (!(optional && Objects.equals(value, defaultValue))) map.put(name, codec.encode(value));
    }
}
