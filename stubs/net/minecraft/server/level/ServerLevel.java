// Stand-in for Minecraft's server level, with the saved data storage of its world folder.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final DimensionDataStorage dataStorage;

	public ServerLevel(DimensionDataStorage dataStorage) {
		super(false);
		this.dataStorage = dataStorage;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}
}
