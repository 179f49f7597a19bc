// Stand-in for Minecraft's player: a level, an inventory, a name, and the messages shown to it (printed and kept).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Player {
	public final Level f_19853_;
	public final List<String> messages = new ArrayList<>();
	private final Inventory inventory = new Inventory();
	private final String name;

	public Player(Level level, String name) {
		this.f_19853_ = level;
		this.name = name;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message.getString());
		System.out.println(name + " sees: " + message.getString());
	}
}
