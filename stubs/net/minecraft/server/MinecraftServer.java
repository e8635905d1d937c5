// Stand-in for Minecraft: the server, with one level; tasks given to execute run at once.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);

    public ServerLevel overworld() {
        return overworld;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
