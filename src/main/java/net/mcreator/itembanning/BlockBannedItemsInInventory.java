/*
 * Forge event handlers, all at HIGHEST priority, that keep items from BanItemCommand's ban list
 * out of players' inventories. On each player tick, every inventory slot holding a banned item is
 * set to ItemStack.f_41583_. When a banned stack is picked up or tossed, m_146870_ is called on
 * its item entity, and the pickup is also cancelled. Each case sends the player a red message. All
 * three handlers read BanItemCommand's shared ban state, so a new ban takes effect on the next
 * tick or event.
 */
package net.mcreator.itembanning;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "item_banning")
public class BlockBannedItemsInInventory {

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Acts only in the END phase of the tick and skips any player whose level reports m_5776_
		// true.
		if (event.phase != TickEvent.Phase.END || event.player.f_19853_.m_5776_())
			return;

		Player player = event.player;
		// Set on any removal, so the message goes out at most once per tick however many slots
		// were cleared.
		boolean removedItem = false;

		// Check all inventory slots
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);
			if (stack.m_41619_())
				continue;

			Item itemInSlot = stack.m_41720_();

			// This matches by identity against the bannedItems collection itself, not through
			// isItemBanned. The break stops the search once the slot has been cleared, since one
			// match is enough.
			for (Item bannedItem : BanItemCommand.bannedItems) {
				if (itemInSlot == bannedItem) {
					player.m_150109_().m_6836_(i, ItemStack.f_41583_);
					removedItem = true;
					break;
				}
			}
		}

		if (removedItem)
			player.m_5661_(Component.m_237113_("Banned items were removed from your inventory.").m_130940_(ChatFormatting.RED), true);
	}

// Prevent currently banned items from being picked up
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onItemPickup(EntityItemPickupEvent event) {
		ItemEntity itemEntity = event.getItem();
		ItemStack stack = itemEntity.m_32055_();

		if (stack.m_41619_())
			return;

		Item item = stack.m_41720_();

		if (BanItemCommand.isItemBanned(item)) {
			// Cancelling stops this pickup. The item entity is then passed to m_146870_ so the
			// same stack is not offered again.
			event.setCanceled(true);
			itemEntity.m_146870_();
			Player player = event.getEntity();

			player.m_5661_(Component.m_237113_("You cannot pick up banned items.").m_130940_(ChatFormatting.RED), true);
		}
	}

// Destroy banned items when they are dropped
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onItemDrop(ItemTossEvent event) {
		ItemEntity itemEntity = event.getEntity();
		ItemStack stack = itemEntity.m_32055_();

		if (stack.m_41619_())
			return;

		Item item = stack.m_41720_();

		if (BanItemCommand.isItemBanned(item)) {
			// The toss event itself is not cancelled, and the stack is dealt with only by calling
			// m_146870_ on the tossed entity.
			itemEntity.m_146870_();
			Player player = event.getPlayer();

			player.m_5661_(Component.m_237113_("Banned items are destroyed when dropped.").m_130940_(ChatFormatting.RED), true);
		}
	}
}
