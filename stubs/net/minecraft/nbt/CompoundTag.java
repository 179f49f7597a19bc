// Stand-in for Minecraft's NBT compound tag: named tags, saved by Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;

public class CompoundTag implements Serializable {
	private final HashMap<String, Serializable> tags = new HashMap<>();

	public void m_128365_(String key, Serializable tag) {
		tags.put(key, tag);
	}

	// The list under the key, or an empty one; only string lists exist here, so the type id is not checked.
	public ListTag m_128437_(String key, int type) {
		return tags.get(key) instanceof ListTag list ? list : new ListTag();
	}
}
