package com.telvodex.frostfreunde.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

/**
 * Data component storing the block a Glow Brush has absorbed, its light
 * level, and the number of charges remaining.
 *
 * @param blockId    Registry id of the absorbed block
 * @param lightLevel Light level contributed by the absorbed block
 * @param charges    Remaining number of charges
 */
public record GlowBrushData(Identifier blockId, int lightLevel, int charges) {

    public static final GlowBrushData EMPTY = new GlowBrushData(
            Identifier.withDefaultNamespace("air"), 0, 0);

    /**
     * The keys "block", "light" and "charges" are the stored field names. Renaming them stops
     * existing saved data from decoding.
     */
    public static final Codec<GlowBrushData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Identifier.CODEC.fieldOf("block").forGetter(GlowBrushData::blockId),
            Codec.INT.fieldOf("light").forGetter(GlowBrushData::lightLevel),
            Codec.INT.fieldOf("charges").forGetter(GlowBrushData::charges)
    ).apply(instance, GlowBrushData::new));

    public static final StreamCodec<ByteBuf, GlowBrushData> STREAM_CODEC = StreamCodec.composite(
            Identifier.STREAM_CODEC, GlowBrushData::blockId,
            ByteBufCodecs.VAR_INT, GlowBrushData::lightLevel,
            ByteBufCodecs.VAR_INT, GlowBrushData::charges,
            GlowBrushData::new
    );

    public boolean isEmpty() {
        // Counts as empty when either charges or light level is zero or below, so a record with
        // charges left but light 0 still reports empty.
        return charges <= 0 || lightLevel <= 0;
    }

    public GlowBrushData withAddedCharges(int amount) {
        // No cap or overflow check. Adding to EMPTY keeps air with light 0, so the result still
        // reports empty.
        return new GlowBrushData(blockId, lightLevel, charges + amount);
    }

    public GlowBrushData withConsumedCharge() {
        // The last charge, or a count already at zero or below, collapses to EMPTY and drops the
        // block id instead of keeping a zero-charge record.
        if (charges <= 1) return EMPTY;
        return new GlowBrushData(blockId, lightLevel, charges - 1);
    }
}
