// Stand-in for Minecraft's server: a world folder with its overworld, recipes, players and commands; start and stop post Forge's lifecycle events.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private final ServerLevel overworld;
	private final RecipeManager recipeManager = new RecipeManager();
	private final PlayerList playerList = new PlayerList();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public MinecraftServer(Path worldFolder) {
		overworld = new ServerLevel(new DimensionDataStorage(worldFolder));
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public RecipeManager m_129894_() {
		return recipeManager;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	/**
	 * Here command registration and the started event come in one call, where Minecraft posts them
	 * at separate points of startup.
	 */
	public void start() {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		ServerLifecycleHooks.currentServer = this;
		MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
	}

	/**
	 * Saves only the overworld's saved data, where Minecraft's shutdown also saves players, chunks
	 * and every level.
	 */
	public void stop() throws IOException {
		MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
		overworld.m_8895_().save();
		ServerLifecycleHooks.currentServer = null;
	}
}
