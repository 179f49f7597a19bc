// Stand-in for Minecraft's player on the server, with its recipe book.
package net.minecraft.server.level;

import java.util.Collection;

import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Recipe;

public class ServerPlayer extends Player {
	private final ServerRecipeBook recipeBook = new ServerRecipeBook();

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	public ServerRecipeBook m_8952_() {
		return recipeBook;
	}

	// Teaches the player the recipes.
	public int m_7279_(Collection<Recipe<?>> recipes) {
		recipes.forEach(recipe -> recipeBook.known.add(recipe.m_6423_().toString()));
		return recipes.size();
	}
}
