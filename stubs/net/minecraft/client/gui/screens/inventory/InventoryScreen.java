// Stand-in for Minecraft's inventory screen, which holds its own recipe book.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

public class InventoryScreen extends AbstractContainerScreen<Object> {
	public final RecipeBookComponent recipeBookComponent = new RecipeBookComponent();
}
