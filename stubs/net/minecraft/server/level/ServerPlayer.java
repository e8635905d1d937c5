// Stand-in for Minecraft: the server's player; opening a menu also opens it on the joined client.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name, null);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    /** The client player joined to this one, when its client runs in this process. */
    private LocalPlayer client() {
        LocalPlayer local = Minecraft.getInstance().player;
        return local != null && local.serverPlayer == this ? local : null;
    }

    @Override
    public boolean isLocalPlayer() {
        return client() != null;
    }

    public void sendSystemMessage(Component message, boolean overlay) {
        messages.add(message);
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        if (client() != null) MenuScreens.create(menu.getType(), Minecraft.getInstance(), containerCounter, provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }

    /** Also closes the client's menu and screen. */
    @Override
    public void closeContainer() {
        super.closeContainer();
        LocalPlayer local = client();
        if (local != null && local.containerMenu != local.inventoryMenu) {
            local.containerMenu = local.inventoryMenu;
            Minecraft.getInstance().setScreen(null);
        }
    }

    /** Broadcasts the open menu's changes, closes it once no longer valid, and mirrors its cursor stack to the client's menu. */
    @Override
    public void tick() {
        super.tick();
        containerMenu.broadcastChanges();
        if (!containerMenu.stillValid(this)) closeContainer();
        LocalPlayer local = client();
        if (local != null && local.containerMenu.containerId == containerMenu.containerId) local.containerMenu.setCarried(containerMenu.getCarried().copy());
    }
}
