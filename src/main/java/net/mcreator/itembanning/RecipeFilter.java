package net.mcreator.itembanning;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.server.ServerLifecycleHooks;

public class RecipeFilter {
	/**
	 * Set both by initializeRecipeFilter and by the injector, and never reset in this class. Once
	 * true, refreshClientRecipes stops re-running initialization.
	 */
	private static boolean initialized = false;

	// Each manager's recipes before its first filtering: filtering starts from these.
	private static final Map<RecipeManager, Collection<Recipe<?>>> allRecipes = new WeakHashMap<>();

	private static Collection<Recipe<?>> fullRecipes(RecipeManager recipeManager) {
		return allRecipes.computeIfAbsent(recipeManager, manager -> List.copyOf(manager.m_44051_()));
	}

	/**
	 * Check if the recipe filter is available in the current environment
	 */
	public static boolean isAvailable() {
		return ServerLifecycleHooks.getCurrentServer() != null;
	}

	public static void initializeRecipeFilter() {
		try {
			// Skip initialization on a client with no integrated server
			if (FMLEnvironment.dist.isClient() && !isAvailable())
				return;

			if (ServerLifecycleHooks.getCurrentServer() != null) {
				RecipeManagerInjector.injectRecipeFilter();
				initialized = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void refreshClientRecipes() {
		try {
			// Initialization is retried lazily, for when no server existed at the earlier call.
			if (!initialized && isAvailable()) {
				initializeRecipeFilter();
			}

			// Re-filter recipes when a server is running
			if (ServerLifecycleHooks.getCurrentServer() != null) {
				// Re-apply recipe filtering to remove banned items
				RecipeManager recipeManager = ServerLifecycleHooks.getCurrentServer().m_129894_();

				Collection<Recipe<?>> all = fullRecipes(recipeManager);
				// Force refresh the recipes
				Collection<Recipe<?>> filtered = all.stream().filter(recipe -> !BanItemCommand.isItemBanned(recipe.m_8043_().m_41720_())).collect(Collectors.toList());
				// The banned recipes are taken from the full set, so the players' books lose them too.
				Set<Recipe<?>> bannedRecipes = all.stream().filter(recipe -> (BanItemCommand.isItemBanned(recipe.m_8043_().m_41720_()))).collect(Collectors.toSet());
				// The manager's contents are replaced by the survivors of the full set, so unbanning
				// brings removed recipes back.
				recipeManager.m_44024_(filtered);

				for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) {
					player.m_7279_(Collections.emptyList());

					player.m_8952_().m_12806_(bannedRecipes, player);
				}
			}

			// Client-side handling
			if (FMLEnvironment.dist.isClient()) {
				refreshClientRecipeBook();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void refreshClientRecipeBook() {
		if (FMLEnvironment.dist.isClient()) {
			try {
				// Only a flag is set here. The refresh itself happens on a later client tick.
				ClientMod.markForRefresh();
			} catch (Exception ignored) {
				// Silent fail
			}
		}
	}

	public static class RecipeManagerInjector {
		public static void injectRecipeFilter() {
			if (ServerLifecycleHooks.getCurrentServer() == null) {
				return;
			}

			try {
				// Get the current recipe manager
				RecipeManager recipeManager = ServerLifecycleHooks.getCurrentServer().m_129894_();

				// Create a filtering recipe manager that wraps the original
				new FilteringRecipeManager(recipeManager);

				// Modify the recipes in the manager directly
				Collection<Recipe<?>> filtered = fullRecipes(recipeManager).stream().filter(recipe -> !BanItemCommand.isItemBanned(recipe.m_8043_().m_41720_())).collect(Collectors.toList());
				recipeManager.m_44024_(filtered);
				initialized = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A RecipeManager wrapper that filters out recipes for banned items.
	 */
	public static class FilteringRecipeManager extends RecipeManager {
		private final RecipeManager parent;

		/**
		 * Every lookup is delegated to parent, and recipes with banned results are hidden. The
		 * recipe storage inherited from RecipeManager is never read.
		 */
		public FilteringRecipeManager(RecipeManager parent) {
			this.parent = parent;
		}

		/**
		 * Whether the recipe produces a banned item
		 */
		private boolean shouldFilterRecipe(Recipe<?> recipe) {
			// A null recipe, or one whose result has m_41619_ true, is never filtered.
			if (recipe == null || recipe.m_8043_().m_41619_()) {
				return false;
			}

			return BanItemCommand.isItemBanned(recipe.m_8043_().m_41720_());
		}

		// Create a filter predicate that works for all recipe types
		private <C extends Container, T extends Recipe<C>> Predicate<T> createRecipeFilter() {
			return recipe -> !shouldFilterRecipe(recipe);
		}

		@Override
		public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> recipeType, C inventory, Level level) {
			Optional<T> recipe = parent.m_44015_(recipeType, inventory, level);
			// A match whose result is banned is reported as no match, the same outcome as an
			// unmatched grid.
			if (recipe.isPresent() && shouldFilterRecipe(recipe.get())) {
				return Optional.empty();
			}
			return recipe;
		}

		public <C extends Container, T extends Recipe<C>> NonNullList<ItemStack> m_44069_(RecipeType<T> recipeType, C inventory, Level level) {
			Optional<T> recipe = m_44015_(recipeType, inventory, level);
			if (recipe.isPresent()) {
				return recipe.get().m_7457_(inventory);
			}

			// When nothing matches, or only a banned recipe does, this returns an m_41777_ copy of
			// every slot, sized to the container.
			NonNullList<ItemStack> remainingItems = NonNullList.m_122780_(inventory.m_6643_(), ItemStack.f_41583_);

			for (int i = 0; i < inventory.m_6643_(); ++i) {
				remainingItems.set(i, inventory.m_8020_(i).m_41777_());
			}

			return remainingItems;
		}

		@Override
		public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> recipeType) {
			return parent.m_44013_(recipeType).stream().filter(createRecipeFilter()).collect(Collectors.toList());
		}

		@Override
		public Collection<Recipe<?>> m_44051_() {
			return parent.m_44051_().stream().filter(recipe -> !shouldFilterRecipe(recipe)).collect(Collectors.toList());
		}

		@Override
		public void m_44024_(Iterable<Recipe<?>> recipes) {
			parent.m_44024_(recipes);
		}

		public <C extends Container, T extends Recipe<C>> Map<ResourceLocation, Recipe<C>> m_44054_(RecipeType<T> recipeType) {
			Map<ResourceLocation, Recipe<?>> recipesById = new HashMap<>();

			for (Recipe<?> recipe : parent.m_44051_()) {
				// The type is compared by identity. The HashMap is keyed by m_6423_, so a later
				// duplicate id overwrites an earlier one.
				if (recipe.m_6671_() == recipeType && !shouldFilterRecipe(recipe)) {
					recipesById.put(recipe.m_6423_(), recipe);
				}
			}

			@SuppressWarnings("unchecked")
			Map<ResourceLocation, Recipe<C>> result = (Map<ResourceLocation, Recipe<C>>) (Map<?, ?>) recipesById;
			return result;
		}

		public Stream<ResourceLocation> m_44073_() {
			// The stream is lazy, so the ban state is read when it is consumed, not when this
			// returns.
			return parent.m_44051_().stream().filter(recipe -> !shouldFilterRecipe(recipe)).map(Recipe::m_6423_);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
			Optional<? extends Recipe<?>> recipeOpt = parent.m_44043_(id);
			if (recipeOpt.isPresent() && shouldFilterRecipe(recipeOpt.get())) {
				return Optional.empty();
			}
			return recipeOpt;
		}
	}
}
