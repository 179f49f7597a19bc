/*
 * Entry point of the item_banning mod; constructing it attaches the mod's item registry to the mod
 * event bus.
 */
package net.mcreator.itembanning;

import net.mcreator.itembanning.init.ItemBanningModItems;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("item_banning")
public class ItemBanningMod {
	public ItemBanningMod() {
		ItemBanningModItems.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
}
