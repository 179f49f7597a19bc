/*
 * Removes banned items from one player's inventory on demand. Any stack whose item isItemBanned
 * reports is set to ItemStack.f_41583_, and a single red notice is sent if anything went. The
 * method returns at once for a null player or one whose level reports m_5776_ true.
 */
package net.mcreator.itembanning;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RemoveBannedItems {

	public static void checkAndRemoveBannedItems(Player player) {
		if (player == null || player.f_19853_.m_5776_())
			return;

		boolean removedItem = false;

		// Check all inventory slots
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);
			if (stack.m_41619_())
				continue;

			Item itemInSlot = stack.m_41720_();

			// The test goes through isItemBanned rather than scanning bannedItems directly, as the
			// tick handler does.
			if (BanItemCommand.isItemBanned(itemInSlot)) {
				player.m_150109_().m_6836_(i, ItemStack.f_41583_);
				removedItem = true;
			}
		}

		if (removedItem)
			player.m_5661_(Component.m_237113_("Banned items were removed from your inventory.").m_130940_(ChatFormatting.RED), true);
	}
}
