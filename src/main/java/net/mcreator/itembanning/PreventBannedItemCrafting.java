/*
 * Hooks that stop banned items from being crafted, made in an anvil, brewed, burned as fuel or
 * used, and that mark them in tooltips. Registration calls init after the server starts, which
 * adds two listeners by hand. One zeroes the count of a crafted result whose item is banned, and
 * the other re-filters recipes through RecipeFilter.refreshClientRecipes when a player opens a
 * container. Each annotated handler tests its stack with BanItemCommand.isItemBanned. Depending on
 * the event, it then cancels the event, clears the output or sets the burn time to zero.
 */
package net.mcreator.itembanning;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.brewing.PotionBrewEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "item_banning")
public class PreventBannedItemCrafting {

	public static void init() {
		// Filter on Crafted
		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, PlayerEvent.ItemCraftedEvent.class, event -> {
			ItemStack result = event.getCrafting();
			if (!result.m_41619_() && BanItemCommand.isItemBanned(result.m_41720_())) {
				result.m_41764_(0); // Empty the stack

				Player player = event.getEntity();
				player.m_5661_(Component.m_237113_("This item is banned and cannot be crafted!").m_130940_(ChatFormatting.RED), true);
			}
		});

		// Refresh the client recipe book on Opening
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerContainerEvent.Open.class, event -> {
			// The refresh rebuilds the server's recipe set from the full copy kept by
			// RecipeFilter, removes banned recipes from every player's book, and marks ClientMod
			// for a client refresh.
			if (event.getEntity() instanceof Player) {
				RecipeFilter.refreshClientRecipes();
			}
		});
	}

	// Block anvil results that are banned items
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onAnvilUpdate(AnvilUpdateEvent event) {
		ItemStack output = event.getOutput();
		if (!output.m_41619_() && BanItemCommand.isItemBanned(output.m_41720_())) {
			// This both cancels the event and sets the output to ItemStack.f_41583_.
			event.setCanceled(true);
			event.setOutput(ItemStack.f_41583_);
		}
	}

	// Block brewing when any item in the stand is banned
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPotionBrew(PotionBrewEvent.Pre event) {
		// Scans slots 0 to getLength() - 1. The first banned, non-empty stack found cancels the
		// whole brew and ends the scan, so later slots are not checked.
		for (int i = 0; i < event.getLength(); i++) {
			ItemStack potential = event.getItem(i);
			if (!potential.m_41619_() && BanItemCommand.isItemBanned(potential.m_41720_())) {
				event.setCanceled(true);
				return;
			}
		}
	}

	// Blocks using banned items as furnace fuel
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
		ItemStack fuel = event.getItemStack();
		if (!fuel.m_41619_() && BanItemCommand.isItemBanned(fuel.m_41720_())) {
			// A burn time of 0 keeps a banned stack from acting as fuel, while other fuels keep
			// the burn time the event already holds.
			event.setBurnTime(0);
		}
	}

	// Disable interactions with banned items
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerInteract(PlayerInteractEvent event) {
		// Subscribing to the base type delivers every PlayerInteractEvent subclass, covering both
		// left and right clicks. Clicks on empty air cannot be cancelled.
		ItemStack stack = event.getItemStack();
		if (!stack.m_41619_() && BanItemCommand.isItemBanned(stack.m_41720_())) {
			// Some PlayerInteractEvent subclasses cannot be cancelled, so setCanceled is guarded.
			// The red message is sent in every case.
			if (event.isCancelable())
				event.setCanceled(true);

			Player player = event.getEntity();
			player.m_5661_(Component.m_237113_("This item is banned and cannot be used!").m_130940_(ChatFormatting.RED), true);
		}
	}

// Mark banned items in the tooltip
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		ItemStack stack = event.getItemStack();
		if (!stack.m_41619_() && BanItemCommand.isItemBanned(stack.m_41720_())) {
			// Two lines are appended after the existing tooltip lines. This handler runs at
			// default priority, unlike the others.
			event.getToolTip().add(Component.m_237113_("BANNED ITEM").m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
			event.getToolTip().add(Component.m_237113_("Cannot be crafted or used").m_130940_(ChatFormatting.GRAY));
		}
	}

}
