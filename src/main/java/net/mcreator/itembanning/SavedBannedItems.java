/*
 * Stores the ban list as world saved data under DATA_NAME. m_7176_ writes each banned item's
 * registry id string into the BannedItems list. load does the reverse: it clears
 * BanItemCommand.bannedItems and re-adds every id that the item registry resolves. The saved
 * object has no fields of its own, so BanItemCommand.bannedItems is the one shared store and this
 * class only copies it to and from NBT.
 */
package net.mcreator.itembanning;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.registries.ForgeRegistries;

public class SavedBannedItems extends SavedData {
	private static final String DATA_NAME = "item_banning_banned_items";

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		ListTag itemList = new ListTag();
		for (Item item : BanItemCommand.bannedItems) {
			ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(item);
			// Items with no registry key are left out of the save.
			if (itemId != null) {
				itemList.add(StringTag.m_129297_(itemId.toString()));
			}
		}
		tag.m_128365_("BannedItems", itemList);
		return tag;
	}

	public static SavedBannedItems load(CompoundTag tag) {
		SavedBannedItems savedData = new SavedBannedItems();

		// Clearing first means the loaded list replaces any bans held in memory instead of merging
		// with them.
		BanItemCommand.bannedItems.clear();

		// 8 is the NBT type id for string tags
		ListTag itemList = tag.m_128437_("BannedItems", 8);
		for (int i = 0; i < itemList.size(); i++) {
			String itemIdStr = itemList.m_128778_(i);
			ResourceLocation itemId = new ResourceLocation(itemIdStr);
			Item item = ForgeRegistries.ITEMS.getValue(itemId);
			// Ids for which getValue returns null are skipped, so they are not written back at the
			// next save.
			if (item != null) {
				BanItemCommand.bannedItems.add(item);
			}
		}

		return savedData;
	}

	public static SavedBannedItems getOrCreate(ServerLevel level) {
		// A world with no saved data loads an empty tag, so bannedItems is cleared on both paths.
		return level.m_8895_().m_164861_(SavedBannedItems::load, () -> load(new CompoundTag()), DATA_NAME);
	}
}
