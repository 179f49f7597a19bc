// Stand-in for Minecraft's recipe book panel: it counts and prints its refreshes.
package net.minecraft.client.gui.screens.recipebook;

public class RecipeBookComponent {
	public int refreshes;

	public void m_181404_() {
		refreshes++;
		System.out.println("Recipe book refreshed");
	}
}
