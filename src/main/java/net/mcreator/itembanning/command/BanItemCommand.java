/*
 * Registers three commands around one shared in-memory list of banned items: banitem adds a
 * registry item to it, unbanitem removes one, and banitemlist prints it. Both editing commands
 * normalise the typed ID, look it up in the Forge item registry and call
 * RecipeFilter.refreshClientRecipes after a successful change. isItemBanned lets other code query
 * the same static list, which lives only as long as the loaded class.
 */
package net.mcreator.itembanning.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.mcreator.itembanning.RecipeFilter;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class BanItemCommand {
	/**
	 * A plain ArrayList, so contains is a linear scan, and duplicates are kept out only by the
	 * check in banitem.
	 */
	public static final List<Item> bannedItems = new ArrayList<>();


	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		
		
	// Register banitem command
	dispatcher.register(Commands.m_82127_("banitem")
			.requires(source -> source.m_6761_(2))
			.then(Commands.m_82129_("item", StringArgumentType.greedyString())
			.suggests(SUGGEST_ITEMS)
				.executes(context -> {
					String itemID = StringArgumentType.getString(context, "item");
					try {
						// An ID without a namespace gets the minecraft prefix, so "stone" becomes
						// "minecraft:stone"; an ID with its own namespace is left unchanged.
						if (!itemID.contains(":")) {
							itemID = "minecraft:" + itemID;
						}
						
						// A malformed ID can make this constructor throw, which the catch below
						// reports as an invalid format.
						ResourceLocation resourceLocation = new ResourceLocation(itemID);
						Item item = ForgeRegistries.ITEMS.getValue(resourceLocation);
						
						// A null lookup result is treated as an unknown item.
						if (item != null) {
							if (bannedItems.contains(item)) {
								context.getSource().m_81352_(Component.m_237113_("Item is already banned: " + itemID));
							} else {
								bannedItems.add(item);
								context.getSource().m_81354_(Component.m_237113_("Banned item: " + itemID), true);
								
								// Refresh client recipes
								RecipeFilter.refreshClientRecipes();
							}
						} else {
							context.getSource().m_81352_(Component.m_237113_("Item not found: " + itemID));
						}
					} catch (Exception e) {
						context.getSource().m_81352_(Component.m_237113_("Invalid item ID format: " + itemID));
					}
					// Returns 1 whether the ban succeeded or not, since failures are reported only
					// by message.
					return 1;
				})
			)
		);
		
	// Register banitemlist command
	dispatcher.register(Commands.m_82127_("banitemlist")
		.executes(context -> {
			if (bannedItems.isEmpty()) {
				context.getSource().m_81354_(Component.m_237113_("No items are currently banned."), false);
			} else {
				context.getSource().m_81354_(Component.m_237113_("§6§lBanned items:"), false);
				for (Item item : bannedItems) {
					ResourceLocation resourceLocation = ForgeRegistries.ITEMS.getKey(item);
					// A listed item with no registry key is still shown as an unknown entry, so
					// the list output keeps one line per stored item.
					if (resourceLocation != null) {
						context.getSource().m_81354_(Component.m_237113_("§c• " + resourceLocation.toString()), false);
					} else {
						context.getSource().m_81354_(Component.m_237113_("§c• Unknown item (may have been removed)"), false);
					}
				}
			}
			return 1;
		}));
	
	// Register unbanitem command
		dispatcher.register(Commands.m_82127_("unbanitem")
			.requires(source -> source.m_6761_(2))
			.then(Commands.m_82129_("item", StringArgumentType.greedyString())
			.suggests(SUGGEST_BANNED_ITEMS)
				.executes(context -> {
					String itemID = StringArgumentType.getString(context, "item");
					try {
						if (!itemID.contains(":")) {
							itemID = "minecraft:" + itemID;
						}
						
						ResourceLocation resourceLocation = new ResourceLocation(itemID);
						Item item = ForgeRegistries.ITEMS.getValue(resourceLocation);
						
						// Unbanning needs the ID to resolve to an item that is also in the list;
						// both cases fall through to the same error message.
						if (item != null && bannedItems.contains(item)) {
							bannedItems.remove(item);
							context.getSource().m_81354_(Component.m_237113_("Unbanned item: " + itemID), true);
							
							// Refresh client recipes
							RecipeFilter.refreshClientRecipes();
						} else {
							context.getSource().m_81352_(Component.m_237113_("Item not found or not banned: " + itemID));
						}
					} catch (Exception e) {
						context.getSource().m_81352_(Component.m_237113_("Invalid item ID format: " + itemID));
					}
					return 1;
				})));
	
	}
	
	// 提供物品 ID 的自动补全
	private static final SuggestionProvider<CommandSourceStack> SUGGEST_ITEMS = (context, builder) -> SharedSuggestionProvider.m_82926_(ForgeRegistries.ITEMS.getKeys(), builder);

	// 提供已禁用物品 ID 的自动补全
	private static final SuggestionProvider<CommandSourceStack> SUGGEST_BANNED_ITEMS = (context, builder) -> {
		// Suggestions are rebuilt from the list on every request, so they always reflect the
		// latest bans.
		return SharedSuggestionProvider.m_82926_(bannedItems.stream()
				.map(ForgeRegistries.ITEMS::getKey)
				.collect(Collectors.toList()), builder);
	};
	
	/**
	 * Null is never banned, so callers can pass an empty lookup result without a separate check.
	 */
	public static boolean isItemBanned(Item item) {
		if (item == null) return false;
		
		return bannedItems.contains(item);
	}
}
