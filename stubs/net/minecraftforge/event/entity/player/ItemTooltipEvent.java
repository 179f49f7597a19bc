// Stand-in for Forge's tooltip event: the lines shown for a stack.
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemTooltipEvent extends PlayerEvent {
	private final ItemStack stack;
	/**
	 * Starts empty here, where Forge passes the lines the game already shows.
	 */
	private final List<Component> toolTip = new ArrayList<>();

	public ItemTooltipEvent(ItemStack stack, Player player) {
		super(player);
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public List<Component> getToolTip() {
		return toolTip;
	}
}
