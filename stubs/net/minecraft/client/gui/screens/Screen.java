// Stand-in for Minecraft's client screen.
package net.minecraft.client.gui.screens;

public class Screen {
}
