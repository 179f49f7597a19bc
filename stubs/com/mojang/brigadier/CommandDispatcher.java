// Stand-in for Brigadier's command dispatcher: a tree of literal and argument nodes run against a source.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null);

	public void register(CommandNode<S> command) {
		root.then(command);
	}

	public int execute(String line, S source) throws CommandSyntaxException {
		Map<String, String> arguments = new HashMap<>();
		CommandNode<S> node = parse(line, source, arguments);
		if (node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + line);
		return node.command.applyAsInt(new CommandContext<>(source, arguments));
	}

	public Suggestions getCompletionSuggestions(String line, S source) throws CommandSyntaxException {
		Map<String, String> arguments = new HashMap<>();
		CommandNode<S> node = parse(line, source, arguments);
		if (node.suggestions == null)
			return new Suggestions(List.of());
		return node.suggestions.getSuggestions(new CommandContext<>(source, arguments), new SuggestionsBuilder(arguments.get(node.name))).join();
	}

	// Walks the tree word by word; a node whose requirement fails is unknown to the source, and an argument node takes the rest of the line.
	private CommandNode<S> parse(String line, S source, Map<String, String> arguments) throws CommandSyntaxException {
		CommandNode<S> node = root;
		for (String rest = line; rest != null;) {
			String word = rest.split(" ", 2)[0];
			CommandNode<S> next = node.children.values().stream().filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word))).findFirst()
					.orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command: " + line));
			if (next.type != null)
				arguments.put(next.name, rest);
			rest = next.type == null && rest.contains(" ") ? rest.substring(word.length() + 1) : null;
			node = next;
		}
		return node;
	}
}
