/*
 * Drives the banitem, unbanitem and banitemlist commands through TestHost.run at chosen permission
 * levels, then reads their replies and the static BanItemCommand.bannedItems list. Each test gets
 * its own temporary world and a server started on it; the static list is shared by every test, so
 * it is cleared before each start. Level 2 runs the ban commands, level 1 finds them unknown, and
 * level 0 may list.
 */
package net.mcreator.itembanning;

import static net.mcreator.itembanning.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;

class CommandsTest {
	@TempDir
	Path world;
	MinecraftServer server;

	/**
	 * The vanilla items and the mod are loaded once for the whole class.
	 */
	@BeforeAll
	static void load() throws Exception {
		loadMod();
	}

	@BeforeEach
	void start() {
		BanItemCommand.bannedItems.clear();
		server = startServer(world);
	}

	@AfterEach
	void stop() throws Exception {
		// server is still null if startServer threw, leaving nothing to stop.
		if (server != null)
			server.stop();
	}

	@Test
	void banItemBansOnceAndReportsBadIds() throws Exception {
		assertEquals(List.of("Banned item: minecraft:diamond"), run(server, 2, "banitem diamond"));
		assertEquals(List.of(item("minecraft:diamond")), BanItemCommand.bannedItems);
		assertEquals(List.of("Item is already banned: minecraft:diamond"), run(server, 2, "banitem minecraft:diamond"));
		assertEquals(List.of("Item not found: minecraft:nothing"), run(server, 2, "banitem minecraft:nothing"));
		// The greedy argument takes Bad Id whole, gains the minecraft namespace and is answered as
		// an invalid format rather than thrown.
		assertEquals(List.of("Invalid item ID format: minecraft:Bad Id"), run(server, 2, "banitem Bad Id"));
		assertThrows(CommandSyntaxException.class, () -> run(server, 2, "banitem"));
		// Below level 2 the command nodes fail their requirement, so the dispatcher treats them as
		// unknown and throws.
		assertThrows(CommandSyntaxException.class, () -> run(server, 1, "banitem stone"));
		assertThrows(CommandSyntaxException.class, () -> run(server, 1, "unbanitem diamond"));
		// After all the rejected attempts only the first ban remains.
		assertEquals(1, BanItemCommand.bannedItems.size());
	}

	@Test
	void banItemListShowsEveryBannedId() throws Exception {
		assertEquals(List.of("No items are currently banned."), run(server, 0, "banitemlist"));
		run(server, 2, "banitem diamond");
		run(server, 2, "banitem item_banning:testbanitem");
		// A header line comes first, then one bullet line per id in the order the ids were banned.
		assertEquals(List.of("§6§lBanned items:", "§c• minecraft:diamond", "§c• item_banning:testbanitem"), run(server, 0, "banitemlist"));
	}

	@Test
	void unbanItemLiftsOnlyABan() throws Exception {
		run(server, 2, "banitem diamond");
		assertEquals(List.of("Unbanned item: minecraft:diamond"), run(server, 2, "unbanitem diamond"));
		assertEquals(List.of(), BanItemCommand.bannedItems);
		assertEquals(List.of("Item not found or not banned: minecraft:diamond"), run(server, 2, "unbanitem diamond"));
	}

	@Test
	void suggestionsListItemsOrBannedItems() throws Exception {
		CommandSourceStack op = new CommandSourceStack(2);
		// banitem suggests registered ids matching the typed text, while unbanitem suggests only
		// ids already banned.
		assertEquals(List.of("minecraft:diamond", "minecraft:diamond_sword"), server.getDispatcher().getCompletionSuggestions("banitem dia", op).list());
		run(server, 2, "banitem stone");
		assertEquals(List.of("minecraft:stone"), server.getDispatcher().getCompletionSuggestions("unbanitem ", op).list());
	}

	@Test
	void banListSurvivesARestartOfItsWorldOnly() throws Exception {
		run(server, 2, "banitem diamond");
		server.stop();
		BanItemCommand.bannedItems.clear();
		server = startServer(world);
		// The restart loads the list back from the world even though memory was cleared; a world
		// in a new directory starts empty.
		assertEquals(List.of(item("minecraft:diamond")), BanItemCommand.bannedItems);
		server.stop();
		server = startServer(world.resolve("new"));
		assertEquals(List.of(), BanItemCommand.bannedItems);
	}
}
