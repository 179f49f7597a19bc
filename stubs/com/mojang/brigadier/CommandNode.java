// Stand-in for Brigadier's command node and its builder (one class here): a literal, or an argument when it has a type.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class CommandNode<S> {
	final String name;
	final StringArgumentType type;
	final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	Predicate<S> requirement = source -> true;
	ToIntFunction<CommandContext<S>> command;
	SuggestionProvider<S> suggestions;

	public CommandNode(String name, StringArgumentType type) {
		this.name = name;
		this.type = type;
	}

	public CommandNode<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	// A name registered twice keeps its first node.
	public CommandNode<S> then(CommandNode<S> child) {
		children.putIfAbsent(child.name, child);
		return this;
	}

	public CommandNode<S> executes(ToIntFunction<CommandContext<S>> command) {
		this.command = command;
		return this;
	}

	public CommandNode<S> suggests(SuggestionProvider<S> suggestions) {
		this.suggestions = suggestions;
		return this;
	}
}
