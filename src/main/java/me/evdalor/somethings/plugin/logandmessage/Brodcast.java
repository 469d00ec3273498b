/*
 * Formats a message with a colored SomeThings prefix chosen by its level and broadcasts it to
 * every player through Bukkit.
 */
package me.evdalor.somethings.plugin.logandmessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Brodcast {

    /**
     * Broadcasts a message to the entire server with a prefix
     * depending on the message level
     * @param level The message level
     * @param message The message itself
     */
    public static void send(BrodcastLevel level, String message) {
        // A null message returns before the switch, so nothing is sent for any level, NEWLINE
        // included.
        if (message == null) return;
        // A null level makes the enum switch throw a NullPointerException.
        switch (level) {
            case ERROR:
                // The '&' codes become Minecraft color codes, so "&c&lERROR" shows as bold red.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                        "&8[&b&lSome&aThings&r] [&c&lERROR&r&8] &f" + message));
                break;
            case WARNING:
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                        "&8[&b&lSome&aThings&r] [&6&lWARNING&r&8] &f" + message));
                break;
            case INFO:
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                        "&8[&b&lSome&aThings&r] [&e&lINFO&r&8] &f" + message));
                break;
            case SUCCESS:
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                        "&8[&b&lSome&aThings&r] [&a&lSUCCESS&r&8] &f" + message));
                break;
            // OUTLINE and DEBUG leave out the leading &8 and the bracketed level tag; DEBUG adds
            // &o to italicize the gray text.
            case OUTLINE:
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                        "[&b&lSome&aThings&r] &7" + message));
                break;
            case DEBUG:
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                        "[&b&lSome&aThings&r] &7&o" + message));
                break;
            case NEWLINE:
                // NEWLINE ignores the message text and broadcasts an empty line.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',""));
                break;
        }
    }

    /**
     * Each constant needs its own case in send; a constant with no case broadcasts nothing.
     */
    public enum BrodcastLevel{
        ERROR,
        WARNING,
        INFO,
        SUCCESS,
        OUTLINE,
        DEBUG,
        NEWLINE
    }
}
