package com.telvodex.frostfreunde;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The mod loaded as the loader loads it, then a new server level with a player joined to the client. */
public class Scene {
    public final ServerLevel level;
    public final ServerPlayer player;
    public final Minecraft client = Minecraft.getInstance();

    public Scene() {
        try {
            Launcher.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        level = new MinecraftServer().overworld();
        player = new ServerPlayer(level, "Steve");
        level.addFreshEntity(player);
        client.join(player);
    }
}
