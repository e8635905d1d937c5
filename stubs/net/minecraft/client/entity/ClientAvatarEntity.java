// Stand-in for Minecraft: marks a client-side avatar (player-like) entity.
package net.minecraft.client.entity;

public interface ClientAvatarEntity {
}
