/*
 * Adds the ban command to the dispatcher each time Forge fires the command-registration event,
 * then prints a confirmation line; the annotation subscribes the static handler under the
 * item_banning mod id.
 */
package net.mcreator.itembanning;

import net.mcreator.itembanning.command.BanItemCommand;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "item_banning")
public class BannedItemsRegister {
    
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        BanItemCommand.register(event.getDispatcher());
        System.out.println("[ItemBanning] Commands registered successfully!");
    }
}
