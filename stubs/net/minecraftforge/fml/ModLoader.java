// Stand-in for Forge's mod loader: reads the mod id from META-INF/mods.toml, constructs its @Mod class and registers its event subscribers.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ModLoader {
	/**
	 * Forge builds mods through staged loading phases, not one pass like this.
	 */
	public static void loadMods() throws Exception {
		ClassLoader loader = ModLoader.class.getClassLoader();
		URL toml = loader.getResource("META-INF/mods.toml");
		String modId;
		try (InputStream in = toml.openStream()) {
			Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
			// Only the first modId counts here, where Forge loads every mod that mods.toml
			// declares.
			matcher.find();
			modId = matcher.group(1);
		}
		// The mod's compiled classes: the folder or jar that holds mods.toml.
		URI root = URI.create(toml.toString().replace("META-INF/mods.toml", ""));
		List<Class<?>> classes = new ArrayList<>();
		// Loads every class to read its annotations, where Forge reads them from bytecode without
		// loading.
		try (FileSystem jar = "jar".equals(root.getScheme()) ? FileSystems.newFileSystem(root, Map.of()) : null; Stream<Path> files = Files.walk(Path.of(root))) {
			Path base = Path.of(root);
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				String name = base.relativize(file).toString().replace('/', '.').replace('\\', '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
			}
		}
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
				type.getConstructor().newInstance();
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(FMLEnvironment.dist))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
		}
	}
}
