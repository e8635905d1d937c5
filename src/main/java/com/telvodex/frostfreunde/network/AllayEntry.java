/*
 * Network record for one allay terminal row. STREAM_CODEC writes it on the wire as a VarInt id,
 * then an optional item stack, then a VarInt total count.
 */
package com.telvodex.frostfreunde.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

/**
 * A single allay terminal entry: its id, the item stack and its total count.
 */
public record AllayEntry(
    int id,
    ItemStack stack,
    int totalCount
) {
    /**
     * The optional stack codec also accepts empty stacks. Field order here is the wire order, so
     * both sides must encode and decode through this codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AllayEntry> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT,
                    AllayEntry::id,
                    ItemStack.OPTIONAL_STREAM_CODEC,
                    AllayEntry::stack,
                    ByteBufCodecs.VAR_INT,
                    AllayEntry::totalCount,
                    AllayEntry::new
            );
}
