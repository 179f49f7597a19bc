/*
 * This runs the same deferred recipe book refresh as ClientMod but keeps its own needsRefresh
 * flag. Both classes subscribe to ScreenEvent.Opening, so opening a crafting or inventory screen
 * sets both flags and the refresh runs twice on the next END-phase client tick. RecipeFilter marks
 * only ClientMod, so this class's flag is set only by screen openings or direct calls to its
 * markForRefresh.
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
public class ClientRecipeBookManager {
	
	/**
	 * Read and cleared by onClientTick, and set by markForRefresh and onScreenOpen.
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
				// Cleared after the attempt whatever its outcome, so one mark gives one refresh
				// try.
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
			// Without f_91074_ the method returns at once and the tick handler still clears the
			// flag.
			if (minecraft.f_91074_ == null)
				return;
				
			// Refresh the recipe book if a relevant screen is open
			if (minecraft.f_91080_ instanceof AbstractContainerScreen<?> screen) {
				try {
					// Try to refresh the recipe book using reflection
					// This works around obfuscation by finding the field with the RecipeBookComponent type
					Field recipeBookField = null;
					// The scan covers only fields declared on the screen's own runtime class, and
					// the first RecipeBookComponent-typed field found is the one used.
					for (Field field : screen.getClass().getDeclaredFields()) {
						if (RecipeBookComponent.class.isAssignableFrom(field.getType())) {
							recipeBookField = field;
							break;
						}
					}
					
					if (recipeBookField != null) {
						recipeBookField.setAccessible(true);
						// setAccessible allows reading a private field. A null value is skipped by
						// the next check.
						RecipeBookComponent recipeBook = (RecipeBookComponent) recipeBookField.get(screen);
						if (recipeBook != null) {
							// Call to refresh the recipe book
							recipeBook.m_181404_();
						}
					}
				} catch (Exception e) {}
			}
		} catch (Exception e) {}
	}
}
