// Stand-in for Minecraft's stack of items: empty when it is EMPTY, has no item or a count of 0 or less.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean m_41619_() {
		return this == f_41583_ || item == null || count <= 0;
	}

	public Item m_41720_() {
		return item;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public ItemStack m_41777_() {
		return new ItemStack(item, count);
	}

	public int getCount() {
		return count;
	}
}
