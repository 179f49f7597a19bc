// Stand-in for Minecraft's chat text: plain text; the style only colours it in the game, so it is not kept.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
	private final String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component m_237113_(String text) {
		return new Component(text);
	}

	public Component m_130940_(ChatFormatting format) {
		return this;
	}

	public Component m_130944_(ChatFormatting... formats) {
		return this;
	}

	public String getString() {
		return text;
	}
}
