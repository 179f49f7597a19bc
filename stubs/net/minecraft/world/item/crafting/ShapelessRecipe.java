// Stand-in for Minecraft's shapeless recipe, for the host: the ingredients in any slots, and nothing else, make the result.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ShapelessRecipe(ResourceLocation m_6423_, RecipeType<?> m_6671_, ItemStack m_8043_, List<Item> ingredients) implements Recipe<Container> {
	public boolean matches(Container container, Level level) {
		List<Item> left = new ArrayList<>(ingredients);
		for (int i = 0; i < container.m_6643_(); i++)
			if (!container.m_8020_(i).m_41619_() && !left.remove(container.m_8020_(i).m_41720_()))
				return false;
		return left.isEmpty();
	}
}
