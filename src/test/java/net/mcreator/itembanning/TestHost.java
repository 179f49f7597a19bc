/*
 * Shared helpers that each test class imports statically. loadMod must run first, since item,
 * stack and recipe look ids up in the registry it fills. startServer builds a server on a world
 * directory, installs a sword and a stick recipe, gives its one player all of them and starts it.
 * player and run then work on that started server.
 */
package net.mcreator.itembanning;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

// The host's part for the tests, as the example does it: vanilla items, the mod loaded, a server with one player.
class TestHost {
	/**
	 * Only four vanilla ids are registered, so coal and the other ids the example adds are unknown
	 * here.
	 */
	static void loadMod() throws Exception {
		for (String id : List.of("stone", "diamond", "stick", "diamond_sword"))
			ForgeRegistries.ITEMS.register("minecraft:" + id, new Item(new Item.Properties()));
		ModLoader.loadMods();
	}

	static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}

	static ItemStack stack(String id) {
		return new ItemStack(item(id), 1);
	}

	/**
	 * The result id is also the recipe id, which RecipeTest.ids reports.
	 */
	static ShapelessRecipe recipe(String result, String... ingredients) {
		return new ShapelessRecipe(new ResourceLocation(result), RecipeType.CRAFTING, stack(result), Stream.of(ingredients).map(TestHost::item).toList());
	}

	/**
	 * Recipes and the player go in before start(), matching the example's order.
	 */
	static MinecraftServer startServer(Path world) {
		MinecraftServer server = new MinecraftServer(world);
		server.m_129894_().m_44024_(List.of(recipe("diamond_sword", "diamond", "stick"), recipe("stick", "stone")));
		ServerPlayer player = new ServerPlayer(server.m_129783_(), "Steve");
		player.m_7279_(server.m_129894_().m_44051_());
		server.m_6846_().m_11314_().add(player);
		server.start();
		return server;
	}

	static ServerPlayer player(MinecraftServer server) {
		// The first and only player startServer adds, Steve.
		return server.m_6846_().m_11314_().get(0);
	}

	// Runs the command as a source of that permission level and returns what it answered.
	static List<String> run(MinecraftServer server, int level, String command) throws Exception {
		CommandSourceStack source = new CommandSourceStack(level);
		server.getDispatcher().execute(command, source);
		// A syntax error propagates as an exception instead of appearing in the output.
		return source.output;
	}
}
