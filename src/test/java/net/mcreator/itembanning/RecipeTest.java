/*
 * Checks that banned items drop out of recipes at two levels. The first is the server's recipe
 * list and each player's known set, refreshed by a ban command or a container Open event. The
 * second is the FilteringRecipeManager wrapper, which leaves banned results out of each lookup
 * tested here. Recipes stay filtered across a restart of the same world until the item is
 * unbanned.
 */
package net.mcreator.itembanning;

import static net.mcreator.itembanning.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

class RecipeTest {
	@BeforeAll
	static void load() throws Exception {
		loadMod();
	}

	/**
	 * Recipe ids as strings, in the order m_44051_ gives them; ClientTest reuses this.
	 */
	static List<String> ids(MinecraftServer server) {
		return server.m_129894_().m_44051_().stream().map(recipe -> recipe.m_6423_().toString()).toList();
	}

	@Test
	void recipesOfBannedItemsLeaveTheServerAndThePlayersBooksUntilUnbanned(@TempDir Path world) throws Exception {
		// The static list may hold bans from earlier tests, so it starts empty here.
		BanItemCommand.bannedItems.clear();
		MinecraftServer server = startServer(world);
		run(server, 2, "banitem diamond_sword");
		// Banning diamond_sword by command removes its recipe from the server and from Steve's
		// known set.
		assertEquals(List.of("minecraft:stick"), ids(server));
		assertEquals(Set.of("minecraft:stick"), player(server).m_8952_().known);

		// The sword recipe is handed back and stick is banned on the list directly, without the
		// command; posting a container Open then applies both, emptying the server's list and
		// Steve's known set.
		player(server).m_7279_(List.of(recipe("diamond_sword", "diamond", "stick")));
		BanItemCommand.bannedItems.add(item("stick"));
		MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player(server)));
		assertEquals(List.of(), ids(server));
		assertEquals(Set.of(), player(server).m_8952_().known);
		server.stop();

		// After a restart on the same world the stick recipe stays filtered until unbanitem
		// restores it.
		server = startServer(world);
		assertEquals(List.of(), ids(server));
		run(server, 2, "unbanitem stick");
		assertEquals(List.of("minecraft:stick"), ids(server));
		server.stop();
	}

	@Test
	void filteringRecipeManagerHidesBannedResults() {
		BanItemCommand.bannedItems.clear();
		ShapelessRecipe sword = recipe("diamond_sword", "diamond", "stick"), stick = recipe("stick", "stone");
		RecipeManager recipes = new RecipeManager();
		recipes.m_44024_(List.of(sword, stick));
		// The ban is added after wrapping, so the wrapper must reflect bans made later.
		RecipeFilter.FilteringRecipeManager filtering = new RecipeFilter.FilteringRecipeManager(recipes);
		BanItemCommand.bannedItems.add(item("diamond_sword"));
		Inventory grid = new Inventory();
		grid.m_6836_(0, stack("diamond"));
		grid.m_6836_(1, stack("stick"));

		// Diamond and stick match the banned sword recipe, so no match comes back, yet m_44069_
		// still reports the stick at index 1.
		assertEquals(Optional.empty(), filtering.m_44015_(RecipeType.CRAFTING, grid, null));
		assertEquals(item("stick"), filtering.m_44069_(RecipeType.CRAFTING, grid, null).get(1).m_41720_());
		// Each listing and lookup by id drops the sword and keeps stick.
		assertEquals(List.of(stick), filtering.m_44013_(RecipeType.CRAFTING));
		assertEquals(List.of(stick), List.copyOf(filtering.m_44051_()));
		assertEquals(Optional.empty(), filtering.m_44043_(sword.m_6423_()));
		assertEquals(Optional.of(stick), filtering.m_44043_(stick.m_6423_()));
		assertEquals(Map.of(stick.m_6423_(), stick), filtering.m_44054_(RecipeType.CRAFTING));
		assertEquals(List.of(stick.m_6423_()), filtering.m_44073_().toList());

		grid.m_6836_(0, stack("stone"));
		grid.m_6836_(1, ItemStack.f_41583_);
		// Stone alone matches the stick recipe, whose result is not banned.
		assertEquals(Optional.of(stick), filtering.m_44015_(RecipeType.CRAFTING, grid, null));
		assertTrue(filtering.m_44069_(RecipeType.CRAFTING, grid, null).get(0).m_41619_());
	}
}
