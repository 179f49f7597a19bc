// Stand-in for Minecraft's NBT string tag.
package net.minecraft.nbt;

import java.io.Serializable;

public record StringTag(String value) implements Serializable {
	public static StringTag m_129297_(String value) {
		return new StringTag(value);
	}
}
