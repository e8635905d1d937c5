package com.telvodex.frostfreunde.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * C2S payload: player interaction with the allay terminal.
 * actionType: 0=take a stack to the cursor, 1=take a stack into the inventory,
 *             2=take 1 to the cursor, 3=DEPOSIT (insert carried item)
 */
public record AllayTerminalActionPayload(
    int entryId,
    int actionType
) implements CustomPacketPayload {

    /**
     * This identifier names the channel; client and server must register the same one.
     */
    public static final Type<AllayTerminalActionPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("frostfreunde", "allay_action"));

    /**
     * entryId is written first, then actionType, both as VarInts. Reordering them breaks decoding
     * on the other side. For actionType 3 the menu ignores entryId.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AllayTerminalActionPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT,
                    AllayTerminalActionPayload::entryId,
                    ByteBufCodecs.VAR_INT,
                    AllayTerminalActionPayload::actionType,
                    AllayTerminalActionPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
