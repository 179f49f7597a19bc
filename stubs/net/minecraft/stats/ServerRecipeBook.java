// Stand-in for Minecraft's recipe book of a player on the server: the ids of the recipes it knows.
package net.minecraft.stats;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;

public class ServerRecipeBook {
	public final Set<String> known = new LinkedHashSet<>();

	public int m_12806_(Collection<Recipe<?>> recipes, ServerPlayer player) {
		int before = known.size();
		recipes.forEach(recipe -> known.remove(recipe.m_6423_().toString()));
		return before - known.size();
	}
}
