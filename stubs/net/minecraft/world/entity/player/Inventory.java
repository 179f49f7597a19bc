// Stand-in for Minecraft's player inventory: 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	private final NonNullList<ItemStack> slots = NonNullList.m_122780_(36, ItemStack.f_41583_);

	/**
	 * Gives 36 here, where Minecraft's inventory counts 41, with armour and offhand.
	 */
	public int m_6643_() {
		return slots.size();
	}

	public ItemStack m_8020_(int slot) {
		return slots.get(slot);
	}

	public void m_6836_(int slot, ItemStack stack) {
		slots.set(slot, stack);
	}
}
