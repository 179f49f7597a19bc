// Stand-in for Minecraft's command source: a permission level and an output that prints and keeps what it is sent.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
	public final List<String> output = new ArrayList<>();
	private final int permissionLevel;

	public CommandSourceStack(int permissionLevel) {
		this.permissionLevel = permissionLevel;
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public void m_81354_(Component message, boolean broadcastToOps) {
		send(message.getString());
	}

	public void m_81352_(Component message) {
		send(message.getString());
	}

	private void send(String text) {
		output.add(text);
		System.out.println(text);
	}
}
