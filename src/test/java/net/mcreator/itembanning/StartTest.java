/*
 * Loads the mod on the default side and checks three things: the loader registers TestbanitemItem
 * under item_banning:testbanitem, the fuel handler runs for that item once it is banned, and the
 * screen refresh handlers stay unregistered.
 */
package net.mcreator.itembanning;

import static net.mcreator.itembanning.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.itembanning.command.BanItemCommand;
import net.mcreator.itembanning.item.TestbanitemItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

class StartTest {
	@Test
	void loaderRegistersTheItemAndTheServerHandlersOnly() throws Exception {
		loadMod();
		assertInstanceOf(TestbanitemItem.class, item("item_banning:testbanitem"));

		BanItemCommand.bannedItems.add(item("item_banning:testbanitem"));
		FurnaceFuelBurnTimeEvent fuel = new FurnaceFuelBurnTimeEvent(stack("item_banning:testbanitem"), 200);
		MinecraftForge.EVENT_BUS.post(fuel);
		// The banned item's burn time of 200 becomes 0.
		assertEquals(0, fuel.getBurnTime());

		// The client-only subscribers stay out on a dedicated server.
		InventoryScreen screen = new InventoryScreen();
		Minecraft.m_91087_().f_91080_ = screen;
		Minecraft.m_91087_().f_91074_ = new Player(new Level(false), "Steve");
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(screen));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		// Even with a player set and an InventoryScreen open, the END tick after the opening
		// causes no refresh.
		assertEquals(0, screen.recipeBookComponent.refreshes);
	}
}
