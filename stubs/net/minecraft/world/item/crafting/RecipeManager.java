// Stand-in for Minecraft's recipe manager: the server's recipes by id.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
	private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
		return m_44013_(type).stream().filter(recipe -> recipe.matches(container, level)).findFirst();
	}

	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
		return recipes.values().stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe).collect(Collectors.toList());
	}

	public Collection<Recipe<?>> m_44051_() {
		return new ArrayList<>(recipes.values());
	}

	/**
	 * Here a duplicate id quietly replaces the earlier recipe, whereas Minecraft's manager throws
	 * an IllegalStateException on a duplicate recipe id.
	 */
	public void m_44024_(Iterable<Recipe<?>> all) {
		recipes.clear();
		all.forEach(recipe -> recipes.put(recipe.m_6423_(), recipe));
	}

	public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
		return Optional.ofNullable(recipes.get(id));
	}
}
