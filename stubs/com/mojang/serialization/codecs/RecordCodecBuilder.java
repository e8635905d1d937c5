// Stand-in for Mojang's serialization library: builds a record's Codec from its fields, each read from and written to one Map.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<Map<String, Object>, F> reader;
    private final BiConsumer<Map<String, Object>, O> writer;

    public RecordCodecBuilder(Function<Map<String, Object>, F> reader, BiConsumer<Map<String, Object>, O> writer) {
        this.reader = reader;
        this.writer = writer;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new Codec<>() {
            public Object encode(O value) {
                Map<String, Object> map = new LinkedHashMap<>();
                record.writer.accept(map, value);
                return map;
            }

            @SuppressWarnings("unchecked")
            public O decode(Object tree) {
                // A tree that is not a map throws here, while the library's codecs report such a
                // failure as an error DataResult instead of throwing.
                if (!(tree instanceof Map<?, ?> map)) throw new IllegalArgumentException("Not a map: " + tree);
                return record.reader.apply((Map<String, Object>) map);
            }
        };
    }

    private static <O> RecordCodecBuilder<O, O> of(Function<Map<String, Object>, O> reader, BiConsumer<Map<String, Object>, O> writer) {
        return new RecordCodecBuilder<>(reader, writer);
    }

    public static final class Instance<O> {
        private Instance() {}

        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> b1) {
            return new P1<>(b1);
        }

        /**
         * Only one-field and three-field groups exist in this stub, while the library's
         * Instance.group takes up to sixteen fields.
         */
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> b1, RecordCodecBuilder<O, T2> b2, RecordCodecBuilder<O, T3> b3) {
            return new P3<>(b1, b2, b3);
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> b1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> factory) {
            return of(m -> factory.apply(b1.reader.apply(m)), b1.writer);
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> b1, RecordCodecBuilder<O, T2> b2, RecordCodecBuilder<O, T3> b3) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> factory) {
            return of(m -> factory.apply(b1.reader.apply(m), b2.reader.apply(m), b3.reader.apply(m)),
                    (m, o) -> { b1.writer.accept(m, o); b2.writer.accept(m, o); b3.writer.accept(m, o); });
        }
    }
}
