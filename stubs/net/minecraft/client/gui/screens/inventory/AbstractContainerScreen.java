// Stand-in for Minecraft's screen of a container.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public abstract class AbstractContainerScreen<T> extends Screen {
}
