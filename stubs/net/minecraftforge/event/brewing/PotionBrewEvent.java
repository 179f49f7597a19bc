// Stand-in for Forge's brewing events: the stacks in the brewing stand.
package net.minecraftforge.event.brewing;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Can be cancelled here, where in Forge only Pre can be.
 */
public class PotionBrewEvent extends Event {
	private final List<ItemStack> stacks;

	public PotionBrewEvent(List<ItemStack> stacks) {
		this.stacks = stacks;
	}

	public ItemStack getItem(int index) {
		return stacks.get(index);
	}

	public int getLength() {
		return stacks.size();
	}

	public static class Pre extends PotionBrewEvent {
		public Pre(List<ItemStack> stacks) {
			super(stacks);
		}
	}
}
