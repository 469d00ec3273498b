/*
 * Enables the plugin: builds both template sets, points the three commands at one shared Commands
 * executor, then registers the listeners, so each listener exists only after the templates do.
 */
package me.evdalor.somethings;

import me.evdalor.somethings.events.Events;
import me.evdalor.somethings.events.ItemEvents;
import me.evdalor.somethings.events.gui.AdminGUIEvents;
import me.evdalor.somethings.events.gui.AdminSpellsGUIEvents;
import me.evdalor.somethings.items.ItemManager;
import me.evdalor.somethings.items.ItemManagerSpells;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        // The templates come first: the menus and listeners compare against them.
        ItemManager.init();
        ItemManagerSpells.init();

        Commands commands = new Commands();
        // getCommand gives null for a name not declared in plugin.yml, so each of these names must
        // be declared there or enabling fails with a NullPointerException.
        getCommand("givewand").setExecutor(commands);
        getCommand("openadmingui").setExecutor(commands);
        getCommand("openadminspellsgui").setExecutor(commands);

        // Both constructors register their own listener.
        new Events(this);
        new ItemEvents(this);
        getServer().getPluginManager().registerEvents(new AdminGUIEvents(), this);
        getServer().getPluginManager().registerEvents(new AdminSpellsGUIEvents(), this);
    }
}
