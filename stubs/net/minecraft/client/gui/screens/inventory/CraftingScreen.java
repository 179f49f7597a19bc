// Stand-in for Minecraft's crafting screen, which holds its own recipe book.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

public class CraftingScreen extends AbstractContainerScreen<Object> {
	public final RecipeBookComponent recipeBookComponent = new RecipeBookComponent();
}
