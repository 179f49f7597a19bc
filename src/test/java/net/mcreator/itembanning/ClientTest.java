/*
 * Checks on the client side that opening an InventoryScreen, and banning an item by command, each
 * make the open screen's recipe book refresh on a later END client tick, and that the ban still
 * filters recipes after a restart on the same world. Dist must be CLIENT before loadMod so the
 * client subscribers register.
 */
package net.mcreator.itembanning;

import static net.mcreator.itembanning.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

class ClientTest {
	static void tick(TickEvent.Phase phase) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
	}

	@Test
	void screensAndRecipeFilterRefreshTheOpenRecipeBookOnNextTick(@TempDir Path world) throws Exception {
		FMLEnvironment.dist = Dist.CLIENT;
		loadMod();
		MinecraftServer server = startServer(world);
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91074_ = player(server);
		InventoryScreen inventory = new InventoryScreen();
		minecraft.f_91080_ = inventory;

		// Opening a plain Screen queues nothing, so the END tick leaves the inventory's book
		// alone.
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(new Screen()));
		tick(TickEvent.Phase.END);
		assertEquals(0, inventory.recipeBookComponent.refreshes);

		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(inventory));
		// A START tick does not run the queued refresh.
		tick(TickEvent.Phase.START);
		assertEquals(0, inventory.recipeBookComponent.refreshes);
		tick(TickEvent.Phase.END);
		tick(TickEvent.Phase.END);
		// ClientMod and ClientRecipeBookManager each refresh once.
		assertEquals(2, inventory.recipeBookComponent.refreshes);

		CraftingScreen crafting = new CraftingScreen();
		minecraft.f_91080_ = crafting;
		// The ban refreshes the crafting screen's book on the next END tick.
		run(server, 2, "banitem diamond_sword");
		tick(TickEvent.Phase.END);
		assertEquals(1, crafting.recipeBookComponent.refreshes);

		server.stop();
		// A fresh server on the same world keeps only the stick recipe, so the ban outlived the
		// stop.
		assertEquals(List.of("minecraft:stick"), RecipeTest.ids(startServer(world)));
	}
}
