// Stand-in for Minecraft's network codecs: the basic stream codecs over netty's ByteBuf.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.function.IntFunction;

public final class ByteBufCodecs {
    private ByteBufCodecs() {}

    public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(ByteBuf buf) { return readVarInt(buf); }
        public void encode(ByteBuf buf, Integer value) { writeVarInt(buf, value); }
    };

    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        public String decode(ByteBuf buf) {
            int length = readVarInt(buf);
            // Checks only that the bytes are present; Minecraft's codec also rejects strings
            // longer than 32767 characters.
            if (length < 0 || length > buf.readableBytes()) throw new IllegalArgumentException("Bad string length " + length);
            byte[] bytes = new byte[length];
            buf.readBytes(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        public void encode(ByteBuf buf, String value) {
            // Writes a string of any length; Minecraft's encoder throws past 32767 characters.
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            writeVarInt(buf, bytes.length);
            buf.writeBytes(bytes);
        }
    };

    public static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(IntFunction<C> factory, StreamCodec<? super B, V> codec) {
        return new StreamCodec<>() {
            public C decode(B buf) {
                int size = readVarInt(buf);
                if (size < 0) throw new IllegalArgumentException("Bad collection size " + size);
                C values = factory.apply(Math.min(size, 65536));
                for (int i = 0; i < size; i++) values.add(codec.decode(buf));
                return values;
            }

            public void encode(B buf, C values) {
                writeVarInt(buf, values.size());
                for (V value : values) codec.encode(buf, value);
            }
        };
    }

    // Seven bits a byte, low bits first; the high bit says another byte follows. At most five bytes.
    private static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    private static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalArgumentException("VarInt too long");
    }
}
