// Stand-in for Minecraft's item type; its properties do not matter to the stand-in host.
package net.minecraft.world.item;

public class Item {
	public Item(Properties properties) {
	}

	public static class Properties {
		public Properties m_41491_(CreativeModeTab tab) {
			return this;
		}

		public Properties m_41487_(int maxStackSize) {
			return this;
		}

		public Properties m_41497_(Rarity rarity) {
			return this;
		}
	}
}
