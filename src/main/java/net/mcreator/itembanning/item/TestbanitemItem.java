/*
 * Defines an item with no behaviour of its own, only the properties set in its constructor,
 * including epic rarity.
 */
package net.mcreator.itembanning.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TestbanitemItem extends Item {
	public TestbanitemItem() {
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41487_(64).m_41497_(Rarity.EPIC));
	}
}
