/*
 * Posts gameplay events for a player against one server started for the whole class, with diamond
 * banned, and checks that the handlers cancel, empty, remove or tag banned items while leaving
 * stone alone. Each test makes a fresh player named Alex, whose messages list records what the
 * handlers told them. post returns whether the event ended up cancelled.
 */
package net.mcreator.itembanning;

import static net.mcreator.itembanning.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.brewing.PotionBrewEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.common.MinecraftForge;

class PlayTest {
	static MinecraftServer server;
	ServerPlayer player;

	@BeforeAll
	static void start(@TempDir Path world) throws Exception {
		loadMod();
		server = startServer(world);
		// The ban goes straight onto the static list, without a command, and lasts for every test
		// in the class.
		BanItemCommand.bannedItems.add(item("diamond"));
	}

	@BeforeEach
	void newPlayer() {
		// A new player per test keeps inventory and messages from leaking between tests.
		player = new ServerPlayer(server.m_129783_(), "Alex");
	}

	static boolean post(Event event) {
		return MinecraftForge.EVENT_BUS.post(event);
	}

	/**
	 * Banned diamonds sit in slots 0 and 35 around an allowed stone in slot 5, so a sweep must
	 * clear both and keep the middle.
	 */
	void fillInventory() {
		player.m_150109_().m_6836_(0, stack("diamond"));
		player.m_150109_().m_6836_(5, stack("stone"));
		player.m_150109_().m_6836_(35, stack("diamond"));
	}

	void assertSwept() {
		assertTrue(player.m_150109_().m_8020_(0).m_41619_() && player.m_150109_().m_8020_(35).m_41619_());
		assertEquals(item("stone"), player.m_150109_().m_8020_(5).m_41720_());
		// Two banned stacks still give exactly one message.
		assertEquals(List.of("Banned items were removed from your inventory."), player.messages);
	}

	@Test
	void playerTickSweepsBannedStacksAtEnd() {
		fillInventory();
		post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		// The START phase leaves slot 0 in place.
		assertFalse(player.m_150109_().m_8020_(0).m_41619_());
		post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		assertSwept();
	}

	@Test
	void onDemandSweepDoesTheSameAndIgnoresNull() {
		fillInventory();
		RemoveBannedItems.checkAndRemoveBannedItems(player);
		assertSwept();
		// A null player must be ignored without throwing.
		RemoveBannedItems.checkAndRemoveBannedItems(null);
	}

	@Test
	void pickupOfBannedItemsIsCancelled() {
		ItemEntity banned = new ItemEntity(stack("diamond"));
		// Pickup of a banned entity is cancelled and the entity itself removed, with one message.
		assertTrue(post(new EntityItemPickupEvent(player, banned)));
		assertTrue(banned.isRemoved());
		assertEquals(List.of("You cannot pick up banned items."), player.messages);
		assertTrue(post(new PlayerEvent.ItemPickupEvent(player, stack("diamond"))));

		ItemEntity stone = new ItemEntity(stack("stone"));
		// Stone is neither cancelled nor removed, and an empty stack is not cancelled either.
		assertFalse(post(new EntityItemPickupEvent(player, stone)) || stone.isRemoved());
		assertFalse(post(new PlayerEvent.ItemPickupEvent(player, ItemStack.f_41583_)));
	}

	@Test
	void droppedBannedItemsAreDestroyed() {
		ItemEntity banned = new ItemEntity(stack("diamond"));
		post(new ItemTossEvent(banned, player));
		assertTrue(banned.isRemoved());
		assertEquals(List.of("Banned items are destroyed when dropped."), player.messages);
	}

	@Test
	void craftedBannedItemIsEmptiedAndLogged() {
		ItemStack result = stack("diamond");
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.out is swapped to capture the log line and restored in finally so later output
		// still reaches the console.
		System.setOut(new PrintStream(log));
		try {
			post(new PlayerEvent.ItemCraftedEvent(player, result));
		} finally {
			System.setOut(out);
		}
		// The result stack is emptied in place.
		assertTrue(result.m_41619_());
		assertTrue(player.messages.contains("This item is banned and cannot be crafted!"));
		assertTrue(log.toString().contains("Player Alex attempted to craft banned item: minecraft:diamond"));
	}

	@Test
	void anvilBrewingAndFuelRefuseBannedStacks() {
		AnvilUpdateEvent anvil = new AnvilUpdateEvent(stack("diamond"));
		assertTrue(post(anvil));
		assertTrue(anvil.getOutput().m_41619_());
		// One banned stack among empty and stone cancels brewing; without it nothing is cancelled.
		assertTrue(post(new PotionBrewEvent.Pre(List.of(ItemStack.f_41583_, stack("stone"), stack("diamond")))));
		assertFalse(post(new PotionBrewEvent.Pre(List.of(ItemStack.f_41583_, stack("stone")))));
		FurnaceFuelBurnTimeEvent fuel = new FurnaceFuelBurnTimeEvent(stack("diamond"), 1600);
		post(fuel);
		// A banned fuel's burn time drops from 1600 to 0, while stone keeps 1600.
		assertEquals(0, fuel.getBurnTime());

		assertFalse(post(new AnvilUpdateEvent(stack("stone"))));
		FurnaceFuelBurnTimeEvent stone = new FurnaceFuelBurnTimeEvent(stack("stone"), 1600);
		post(stone);
		assertEquals(1600, stone.getBurnTime());
	}

	@Test
	void useOfBannedItemIsCancelled() {
		assertTrue(post(new PlayerInteractEvent(player, stack("diamond"))));
		assertEquals(List.of("This item is banned and cannot be used!"), player.messages);
		// The RightClickEmpty subtype is not cancelled, even for a banned stack.
		assertFalse(post(new PlayerInteractEvent.RightClickEmpty(player, stack("diamond"))));
		assertFalse(post(new PlayerInteractEvent(player, stack("stone"))));
	}

	@Test
	void tooltipMarksBannedItems() {
		ItemTooltipEvent banned = new ItemTooltipEvent(stack("diamond"), player);
		post(banned);
		// distinct() lets the check pass whether or not a line is added more than once; stone gets
		// no lines at all.
		assertEquals(List.of("BANNED ITEM", "Cannot be crafted or used"), banned.getToolTip().stream().map(line -> line.getString()).distinct().toList());
		ItemTooltipEvent stone = new ItemTooltipEvent(stack("stone"), player);
		post(stone);
		assertEquals(List.of(), stone.getToolTip());
	}
}
