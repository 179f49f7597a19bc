// Example host: starts a stand-in server with the item_banning mod loaded and turns typed lines into commands and player events.

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.brewing.PotionBrewEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleServer {
	public static void main(String[] args) throws Exception {
		// Only a first argument of exactly --client selects client mode.
		boolean client = args.length > 0 && args[0].equals("--client");
		// The side is set before ModLoader.loadMods, since StartTest shows that a load on the
		// default side leaves the screen and client tick subscribers unregistered.
		if (client)
			FMLEnvironment.dist = Dist.CLIENT;
		// The vanilla ids go in before the mod loads so the recipes below and item lookups by
		// commands can resolve them; coal and blaze_powder are more than TestHost registers.
		for (String id : List.of("stone", "diamond", "stick", "diamond_sword", "coal", "blaze_powder"))
			ForgeRegistries.ITEMS.register("minecraft:" + id, new Item(new Item.Properties()));
		ModLoader.loadMods();
		// The world directory is the last argument whenever one exists besides the flag: --client
		// saves/a gives saves/a, mydir gives mydir, and --client alone or no arguments give world.
		MinecraftServer server = new MinecraftServer(Path.of(args.length > (client ? 1 : 0) ? args[args.length - 1] : "world"));
		// Two shapeless recipes are installed before start, as TestHost does: diamond_sword from
		// two diamonds and a stick, and item_banning:testbanitem from stone and coal.
		server.m_129894_().m_44024_(List.of(recipe("minecraft:diamond_sword", "diamond", "diamond", "stick"), recipe("item_banning:testbanitem", "stone", "coal")));
		ServerPlayer steve = new ServerPlayer(server.m_129783_(), "Steve");
		// Steve gets every recipe from m_44051_ and joins the m_11314_ list, whose first entry
		// TestHost.player reads back.
		steve.m_7279_(server.m_129894_().m_44051_());
		server.m_6846_().m_11314_().add(steve);
		// Client mode points f_91074_ at Steve so client subscribers have a player; otherwise it
		// is null.
		Minecraft.m_91087_().f_91074_ = client ? steve : null;
		server.start();
		// Level 4 covers every level the commands need: 2 for banitem and unbanitem, 0 for
		// banitemlist.
		CommandSourceStack console = new CommandSourceStack(4);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Reading ends at end of input or at a line that is stop after trimming.
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			// An empty line yields one empty word and falls through to the usage text.
			String[] words = line.trim().split(" +");
			try {
				if (words[0].startsWith("/")) {
					// The whole trimmed line after the slash goes to the dispatcher, and continue
					// skips the item handling below.
					server.getDispatcher().execute(line.trim().substring(1), console);
					continue;
				}
				// A third word sets the count only for give, so give diamond 5 makes five diamonds
				// while craft diamond 5 makes one; a non-numeric count throws
				// NumberFormatException, which the catch prints.
				ItemStack stack = words.length > 1 ? stack(words[1], words.length > 2 && words[0].equals("give") ? Integer.parseInt(words[2]) : 1) : ItemStack.f_41583_;
				ItemEntity entity = new ItemEntity(stack);
				switch (words[0]) {
				// The partial command starts after the first slash: suggest /banitem dia asks for
				// banitem dia, while a line with no slash has indexOf -1 and passes the whole
				// line.
				case "suggest" -> System.out.println(server.getDispatcher().getCompletionSuggestions(line.substring(line.indexOf('/') + 1), console).list());
				case "give" -> {
					// The stack goes into the first slot whose m_41619_ is true; with no such slot
					// nothing is placed and nothing is printed.
					for (int i = 0; i < steve.m_150109_().m_6643_(); i++)
						if (steve.m_150109_().m_8020_(i).m_41619_()) {
							steve.m_150109_().m_6836_(i, stack);
							break;
						}
				}
				case "inv" -> {
					for (int i = 0; i < steve.m_150109_().m_6643_(); i++)
						if (!steve.m_150109_().m_8020_(i).m_41619_())
							System.out.println("slot " + i + ": " + describe(steve.m_150109_().m_8020_(i)));
				}
				case "tick" -> {
					// START then END makes a full player tick; PlayTest shows the banned-item
					// sweep happens only on END.
					MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, steve));
					MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, steve));
				}
				case "pickup" -> {
					// The || short-circuits, so when the entity pickup is cancelled the
					// ItemPickupEvent is never posted.
					boolean cancelled = MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(steve, entity)) || MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(steve, stack));
					System.out.println("cancelled: " + cancelled + ", entity removed: " + entity.isRemoved());
				}
				case "drop" -> {
					MinecraftForge.EVENT_BUS.post(new ItemTossEvent(entity, steve));
					System.out.println("entity removed: " + entity.isRemoved());
				}
				case "craft" -> {
					// The handler works on this same stack, so a banned result prints as empty.
					MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(steve, stack));
					System.out.println("result: " + describe(stack));
				}
				case "anvil" -> {
					AnvilUpdateEvent event = new AnvilUpdateEvent(stack);
					System.out.println("cancelled: " + MinecraftForge.EVENT_BUS.post(event) + ", output: " + describe(event.getOutput()));
				}
				// Every word after brew becomes a one-item stack, and a single banned one is
				// enough to cancel.
				case "brew" -> System.out.println("cancelled: " + MinecraftForge.EVENT_BUS.post(new PotionBrewEvent.Pre(Arrays.stream(words, 1, words.length).map(id -> stack(id, 1)).toList())));
				case "fuel" -> {
					// Burn time starts at -1 so an untouched value shows through; a banned stack
					// comes back as 0.
					FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, -1);
					MinecraftForge.EVENT_BUS.post(event);
					System.out.println("burn time: " + event.getBurnTime());
				}
				case "use" -> System.out.println("cancelled: " + MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(steve, stack)));
				case "tooltip" -> {
					ItemTooltipEvent event = new ItemTooltipEvent(stack, steve);
					MinecraftForge.EVENT_BUS.post(event);
					event.getToolTip().forEach(text -> System.out.println(text.getString()));
				}
				case "open" -> {
					MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(steve));
					// ClientTest shows the recipe book refresh runs only on an END client tick
					// after the opening, hence the screen, the Opening event and then the tick, in
					// that order.
					if (client) {
						Minecraft.m_91087_().f_91080_ = new InventoryScreen();
						MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(Minecraft.m_91087_().f_91080_));
						MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
					}
				}
				case "recipes" -> {
					System.out.println("server: " + server.m_129894_().m_44051_().stream().map(Recipe::m_6423_).toList());
					System.out.println("Steve knows: " + steve.m_8952_().known);
				}
				default -> System.out.println("usage: /<command> | suggest /<partial> | give <item> [count] | inv | tick | pickup|drop|craft|anvil|fuel|use|tooltip <item> | brew <item>... | open | recipes | stop");
				}
			} catch (CommandSyntaxException | RuntimeException e) {
				// Command errors and runtime failures such as a bad count are printed, and the
				// loop goes on with the next line.
				System.out.println(e.getMessage());
			}
		}
		server.stop();
	}

	private static ItemStack stack(String id, int count) {
		// A bare id such as diamond takes the minecraft namespace by the ResourceLocation rule.
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
	}

	private static ShapelessRecipe recipe(String result, String... ingredients) {
		// The result id doubles as the recipe id, and each ingredient is the item m_41720_ yields
		// from a one-item stack.
		return new ShapelessRecipe(new ResourceLocation(result), RecipeType.CRAFTING, stack(result, 1), Arrays.stream(ingredients).map(id -> stack(id, 1).m_41720_()).toList());
	}

	private static String describe(ItemStack stack) {
		// Gives empty, or the count and registry key, such as 3 minecraft:diamond.
		return stack.m_41619_() ? "empty" : stack.getCount() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_());
	}
}
