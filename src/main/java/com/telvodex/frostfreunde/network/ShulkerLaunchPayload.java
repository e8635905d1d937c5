/*
 * Payload whose arrival is itself the whole message. It is registered under
 * frostfreunde:shulker_launch and carries no bytes.
 */
package com.telvodex.frostfreunde.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Shulker launch payload. Empty payload — no data needed. */
public record ShulkerLaunchPayload() implements CustomPacketPayload {

    public static final Type<ShulkerLaunchPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("frostfreunde", "shulker_launch"));

    /**
     * StreamCodec.unit writes nothing and always decodes to this one instance. That works because
     * every instance of a component-less record is equal to it.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ShulkerLaunchPayload> STREAM_CODEC =
            StreamCodec.unit(new ShulkerLaunchPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
