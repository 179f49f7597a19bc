/*
 * Creates the mod's deferred item registry under the item_banning namespace, with one entry,
 * testbanitem, built as a TestbanitemItem.
 */
package net.mcreator.itembanning.init;

import net.mcreator.itembanning.item.TestbanitemItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemBanningModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "item_banning");
	public static final RegistryObject<Item> TESTBANITEM = REGISTRY.register("testbanitem", () -> new TestbanitemItem());

}
