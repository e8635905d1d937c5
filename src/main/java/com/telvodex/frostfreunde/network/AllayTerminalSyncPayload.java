/*
 * Packet carrying the server's complete list of terminal entries in one message. It is encoded as
 * a VarInt count followed by each AllayEntry in list order.
 */
package com.telvodex.frostfreunde.network;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** S2C payload: full list of allay terminal entries to sync to the client. */
public record AllayTerminalSyncPayload(
    List<AllayEntry> entries
) implements CustomPacketPayload {

    /**
     * The frostfreunde:allay_sync identifier has to match on both sides for the payload to be
     * recognised.
     */
    public static final Type<AllayTerminalSyncPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("frostfreunde", "allay_sync"));

    /**
     * Decodes into a fresh ArrayList, so the receiver gets a mutable list. An empty list costs
     * just the zero count.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AllayTerminalSyncPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.collection(
                            java.util.ArrayList::new,
                            AllayEntry.STREAM_CODEC
                    ),
                    AllayTerminalSyncPayload::entries,
                    AllayTerminalSyncPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
