// Stand-in for Minecraft's recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
	boolean matches(C container, Level level);

	ItemStack m_8043_();

	// What stays in the grid after crafting: nothing, unless a recipe says otherwise.
	default NonNullList<ItemStack> m_7457_(C container) {
		return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
	}

	RecipeType<?> m_6671_();

	ResourceLocation m_6423_();
}
