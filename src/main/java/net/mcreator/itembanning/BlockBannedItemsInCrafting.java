/*
 * Handles three player-facing Forge events by passing the item stack involved to the ban command's
 * shared ban check. A banned crafted item is only logged, with the player's name and the item's
 * registry key. A banned stack's pickup is cancelled. A banned stack's tooltip gets two extra
 * lines. Each handler runs the same stack guard before the ban lookup.
 */
package net.mcreator.itembanning;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "item_banning")
public class BlockBannedItemsInCrafting {

    /**
     * Highest priority makes this listener run before normal-priority listeners of the same
     * crafted event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRecipeOutput(PlayerEvent.ItemCraftedEvent event) {
        ItemStack result = event.getCrafting();
        Player player = event.getEntity();
        
        // Check if the crafted item is banned
        if (!result.m_41619_() && BanItemCommand.isItemBanned(result.m_41720_())) {
            // Log the attempted craft
            System.out.println("[ItemBanning] Player " + player.m_7755_().getString() + " attempted to craft banned item: " + 
                ForgeRegistries.ITEMS.getKey(result.m_41720_()));
        }
    }
    
    /**
     * Highest priority sets the cancellation before lower-priority listeners see the pickup event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onItemPickup(PlayerEvent.ItemPickupEvent event) {
        ItemStack stack = event.getStack();
        
        // Prevent pickup of banned items
        if (!stack.m_41619_() && BanItemCommand.isItemBanned(stack.m_41720_())) {
            // Cancel the pickup of the banned item
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!stack.m_41619_() && BanItemCommand.isItemBanned(stack.m_41720_())) {
            // Add a tooltip to the item showing it's banned
            event.getToolTip().add(Component.m_237113_("BANNED ITEM")
                    .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));
            // Added after the red bold line, so this gray line appears directly below it in the
            // tooltip.
            event.getToolTip().add(Component.m_237113_("Cannot be crafted or used")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
}
