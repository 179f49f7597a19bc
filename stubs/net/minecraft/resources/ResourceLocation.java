// Stand-in for Minecraft's namespaced id "ns:path" (namespace minecraft when no colon is given).
package net.minecraft.resources;

public class ResourceLocation {
	private final String namespace;
	private final String path;

	public ResourceLocation(String id) {
		int colon = id.indexOf(':');
		namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
		path = id.substring(colon + 1);
		// Throws a plain RuntimeException here, where Minecraft throws ResourceLocationException.
		if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*"))
			throw new RuntimeException("Non [a-z0-9_.-] character in location: " + id);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation location && location.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
