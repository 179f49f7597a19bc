/*
 * Client-only listeners that put off a recipe book refresh until the end of a client tick. Opening
 * a CraftingScreen or InventoryScreen, or a call to markForRefresh (RecipeFilter makes one), sets
 * the shared needsRefresh flag. The next END-phase client tick runs the refresh once and then
 * clears the flag. The refresh uses reflection to find the current screen's first declared field
 * of RecipeBookComponent type and calls m_181404_ on it, swallowing any Exception.
 */
package net.mcreator.itembanning;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "item_banning", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientMod {

	/**
	 * Several marks before one tick collapse into a single refresh.
	 */
	private static boolean needsRefresh = false;

	public static void markForRefresh() {
		needsRefresh = true;
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.side == LogicalSide.CLIENT && event.phase == TickEvent.Phase.END) {
			if (needsRefresh) {
				refreshClientRecipeBook();
				// The flag is cleared even when the refresh returned early or failed, so nothing
				// retries until the next mark.
				needsRefresh = false;
			}
		}
	}

	@SubscribeEvent
	public static void onScreenOpen(ScreenEvent.Opening event) {
		if (event.getScreen() instanceof CraftingScreen || event.getScreen() instanceof InventoryScreen) {
			markForRefresh();
		}
	}

	private static void refreshClientRecipeBook() {
		try {
			Minecraft minecraft = Minecraft.m_91087_();
			// With f_91074_ null there is nothing to refresh, so the method returns and the caller
			// still clears the flag.
			if (minecraft.f_91074_ == null)
				return;

			// Refresh the recipe book if a relevant screen is open
			if (minecraft.f_91080_ instanceof AbstractContainerScreen<?> screen) {
				try {
					// Try to refresh the recipe book using reflection
					// This works around obfuscation by finding the field with the RecipeBookComponent type
					Field recipeBookField = null;
					// getDeclaredFields lists only fields of the screen's own class, not its
					// superclasses. The first field whose type is, or extends, RecipeBookComponent
					// is used.
					for (Field field : screen.getClass().getDeclaredFields()) {
						if (RecipeBookComponent.class.isAssignableFrom(field.getType())) {
							recipeBookField = field;
							break;
						}
					}

					if (recipeBookField != null) {
						recipeBookField.setAccessible(true);
						RecipeBookComponent recipeBook = (RecipeBookComponent) recipeBookField.get(screen);
						if (recipeBook != null) {
							// Call to refresh the recipe book
							recipeBook.m_181404_();
						}
					}
				} catch (Exception ignored) {
				} // Silent fail
			}
		} catch (Exception ignored) {
		} // Silent fail for any exceptions
	}
}
