// Stand-in for Minecraft: the client, joined to a server player in this process.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    public LevelRenderer levelRenderer = new LevelRenderer();
    public Screen screen;
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public HitResult hitResult;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Joins this client to a server player: a client level over its level, and a client player joined to it. */
    public void join(ServerPlayer serverPlayer) {
        setScreen(null);
        level = new ClientLevel(serverPlayer.level());
        player = new LocalPlayer(level, serverPlayer);
        gameMode = new MultiPlayerGameMode();
        levelRenderer = new LevelRenderer();
        hitResult = null;
    }

    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        // Every screen gets a fixed 427 by 240 size here, not the window's scaled GUI size as in
        // Minecraft.
        if (screen != null) screen.init(this, 427, 240);
    }

    public void execute(Runnable task) {
        // Runs the task at once, while Minecraft queues tasks sent from other threads.
        task.run();
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
