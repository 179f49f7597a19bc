// Stand-in for Forge's environment: the physical side, set by the host before loading.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	public static Dist dist = Dist.DEDICATED_SERVER;
}
