// Stand-in for Minecraft's id suggestions.
package net.minecraft.commands;

import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
	// Suggests the ids that start with what is typed, or whose path does.
	static CompletableFuture<Suggestions> m_82926_(Iterable<ResourceLocation> ids, SuggestionsBuilder builder) {
		String typed = builder.getRemaining();
		for (ResourceLocation id : ids) {
			String text = id.toString();
			if (text.startsWith(typed) || text.substring(text.indexOf(':') + 1).startsWith(typed))
				builder.suggest(text);
		}
		return builder.buildFuture();
	}
}
