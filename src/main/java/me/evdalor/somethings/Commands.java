/*
 * Handles three admin-only player commands: one adds the wand item to the sender's inventory, and
 * two each open a newly built admin inventory screen. Console and other non-player senders are
 * refused before any permission check.
 */
package me.evdalor.somethings;

import me.evdalor.somethings.gui.AdminGUI;
import me.evdalor.somethings.gui.AdminSpellsGUI;
import me.evdalor.somethings.items.ItemManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use that command!");
            // Returning true in every branch keeps Bukkit from printing the command's usage text.
            return true;
        }

        Player player = (Player) sender;

        // One permission gates all three commands, and names are matched ignoring case, so a name
        // matching none of the three does nothing without any message.
        if (player.hasPermission("somethings.admin")) {
            if (cmd.getName().equalsIgnoreCase("givewand")) {
                player.getInventory().addItem(ItemManager.wand);
            }
            if (cmd.getName().equalsIgnoreCase("openadmingui")) {
                AdminGUI gui = new AdminGUI();
                player.openInventory(gui.getInventory());
            }
            if (cmd.getName().equalsIgnoreCase("openadminspellsgui")) {
                AdminSpellsGUI gui = new AdminSpellsGUI();
                player.openInventory(gui.getInventory());
            }
        } else {
            player.sendMessage("You do not have the required permission to execute this command");
        }

        return true;
    }
}
