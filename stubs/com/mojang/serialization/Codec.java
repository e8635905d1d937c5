// Stand-in for Mojang's serialization library: a two-way converter between a value and a plain tree (maps, lists, numbers, strings, booleans).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object tree);

    /**
     * A non-number throws here, unlike the library, where decoding reports an error result instead
     * of throwing.
     */
    Codec<Integer> INT = of(v -> v, t -> {
        if (t instanceof Number n) return n.intValue();
        throw new IllegalArgumentException("Not a number: " + t);
    });

    Codec<String> STRING = of(v -> v, t -> {
        if (t instanceof String s) return s;
        throw new IllegalArgumentException("Not a string: " + t);
    });

    static <A> Codec<List<A>> list(Codec<A> element) {
        return of(values -> {
            List<Object> out = new ArrayList<>();
            for (A value : values) out.add(element.encode(value));
            return out;
        }, t -> {
            if (!(t instanceof List<?> items)) throw new IllegalArgumentException("Not a list: " + t);
            List<A> out = new ArrayList<>();
            for (Object item : items) out.add(element.decode(item));
            return out;
        });
    }

    default Codec<List<A>> listOf() {
        return list(this);
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), t -> to.apply(decode(t)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(this, name, false, null);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(this, name, true, defaultValue);
    }

    private static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object tree) { return decoder.apply(tree); }
        };
    }
}
