// Stand-in for Forge's event of a player using the stack in hand.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
	private final ItemStack stack;

	public PlayerInteractEvent(Player player, ItemStack stack) {
		super(player);
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	// A right click on empty air: it cannot be cancelled.
	public static class RightClickEmpty extends PlayerInteractEvent {
		public RightClickEmpty(Player player, ItemStack stack) {
			super(player, stack);
		}

		@Override
		public boolean isCancelable() {
			return false;
		}
	}
}
