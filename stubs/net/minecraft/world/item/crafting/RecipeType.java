// Stand-in for Minecraft's recipe types, compared by identity.
package net.minecraft.world.item.crafting;

public class RecipeType<T extends Recipe<?>> {
	public static final RecipeType<ShapelessRecipe> CRAFTING = new RecipeType<>();
}
