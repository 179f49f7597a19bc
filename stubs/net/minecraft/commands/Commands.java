// Stand-in for Minecraft's command node builders.
package net.minecraft.commands;

import com.mojang.brigadier.CommandNode;
import com.mojang.brigadier.arguments.StringArgumentType;

/**
 * Both methods give a built node here, where Minecraft's give builders.
 */
public class Commands {
	public static CommandNode<CommandSourceStack> m_82127_(String literal) {
		return new CommandNode<>(literal, null);
	}

	public static CommandNode<CommandSourceStack> m_82129_(String name, StringArgumentType type) {
		return new CommandNode<>(name, type);
	}
}
