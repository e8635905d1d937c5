// Stand-in for Minecraft: a player's connection; packets sent through it go nowhere (only sounds are sent).
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public void send(Packet<?> packet) {
    }
}
