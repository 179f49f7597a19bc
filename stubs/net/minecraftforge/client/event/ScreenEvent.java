// Stand-in for Forge's client screen events.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

/**
 * Can be cancelled here, unlike Forge's base ScreenEvent.
 */
public class ScreenEvent extends Event {
	private final Screen screen;

	public ScreenEvent(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public static class Opening extends ScreenEvent {
		public Opening(Screen screen) {
			super(screen);
		}
	}
}
