// Stand-in for Minecraft: the client's player, joined to its server player.
package net.minecraft.client.player;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player implements ClientAvatarEntity {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.getScoreboardName(), serverPlayer);
        this.serverPlayer = serverPlayer;
    }

    @Override
    public boolean isLocalPlayer() {
        return true;
    }

    /** Closes the menu here and on the server. */
    @Override
    public void closeContainer() {
        super.closeContainer();
        serverPlayer.closeContainer();
    }
}
