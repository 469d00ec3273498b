package me.evdalor.somethings.plugin.logandmessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class PrivateMessage {

    /**
     * Sends a message to a player, depending on the message level,
     * with a prefix (except for level NEWLINE)
     * @param level The message level
     * @param player The player to whom the message will be sent
     * @param message The message itself
     */
    public static void send(PrivateMessageLevel level, Player player, String message) {
        // This check runs before the switch, so even NEWLINE, which ignores the text, sends
        // nothing when message is null.
        if (message == null) return; // No NPE at runtime.
        // A null level fails with NullPointerException at the switch, before the player is used.
        switch (level) {
            case ERROR:
                // The message is appended before translation, so '&' codes inside it also become
                // colours.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&8[&b&lSome&aThings&r] [&c&lERROR&r&8] &f" + message));
                break;
            case WARNING:
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&8[&b&lSome&aThings&r] [&6&lWARNING&r&8] &f" + message));
                break;
            case INFO:
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&8[&b&lSome&aThings&r] [&e&lINFO&r&8] &f" + message));
                break;
            case SUCCESS:
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&8[&b&lSome&aThings&r] [&a&lSUCCESS&r&8] &f" + message));
                break;
            case OUTLINE:
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "[&b&lSome&aThings&r] &7" + message));
                break;
            case DEBUG:
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "[&b&lSome&aThings&r] &7&o" + message));
                break;
            // The prefix is skipped here and only an empty line is sent.
            case NEWLINE:
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
                break;
        }
    }

    /**
     * Mirrors Brodcast.BrodcastLevel; a constant without a case in send is silently ignored.
     */
    public enum PrivateMessageLevel {
        ERROR,
        WARNING,
        INFO,
        SUCCESS,
        OUTLINE,
        DEBUG,
        NEWLINE
    }
}
