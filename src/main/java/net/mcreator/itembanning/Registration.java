/*
 * Lifecycle handlers on the Forge bus that wire the ban system into a running server. The ban
 * command is registered with Brigadier. After the server starts, if m_129783_ gives a level, the
 * saved ban list is loaded, the crafting hooks are added and recipe filtering starts, in that
 * order. On stopping, the saved data is marked dirty. Every handler prints and swallows any
 * exception.
 */
package net.mcreator.itembanning;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "item_banning", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Registration {

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		try {
			// Register our command with Brigadier
			BanItemCommand.register(event.getDispatcher());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SubscribeEvent
	public static void onServerStarted(ServerStartedEvent event) {
		try {
			ServerLevel level = event.getServer().m_129783_();
			// Order matters: getOrCreate fills BanItemCommand.bannedItems from the save before
			// recipes are filtered against it. Otherwise filtering would use whatever bannedItems
			// held before loading.
			if (level != null) {
				// Load our saved data
				SavedBannedItems.getOrCreate(level);

				// Set up crafting prevention
				PreventBannedItemCrafting.init();

				// Set up recipe filtering
				RecipeFilter.initializeRecipeFilter();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SubscribeEvent
	public static void onServerStopping(ServerStoppingEvent event) {
		try {
			ServerLevel level = event.getServer().m_129783_();
			if (level != null) {
				SavedBannedItems savedData = SavedBannedItems.getOrCreate(level);
				if (savedData != null) {
					savedData.m_77762_(); // Mark the data dirty so it gets saved
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
