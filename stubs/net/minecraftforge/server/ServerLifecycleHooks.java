// Stand-in for Forge's hooks: the running server, set by the stand-in server while it runs.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	public static MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}
}
