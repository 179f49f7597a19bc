// Stand-in for Forge's anvil event, posted with the output the anvil would give.
package net.minecraftforge.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class AnvilUpdateEvent extends Event {
	private ItemStack output;

	public AnvilUpdateEvent(ItemStack output) {
		this.output = output;
	}

	public ItemStack getOutput() {
		return output;
	}

	public void setOutput(ItemStack output) {
		this.output = output;
	}
}
