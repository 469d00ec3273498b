// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;

    public JavaPlugin() {
    }

    /**
     * Bukkit has no such public setter; its plugin loader supplies the server.
     */
    public final void setServer(Server server) {
        this.server = server;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public final Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }
}
