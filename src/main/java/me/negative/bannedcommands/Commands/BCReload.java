/*
 * Handles /bcreload: rereads the config from disk, saves it back, and replies to the sender with
 * the messages.reloaded text after turning & colour codes into Minecraft colours.
 */
package me.negative.bannedcommands.Commands;

import me.negative.bannedcommands.BannedCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BCReload implements CommandExecutor {

    private BannedCommands plugin;

    public BCReload(BannedCommands pl) {
        this.plugin = pl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        plugin.reloadConfig();
        plugin.saveConfig();

        String message = plugin.getConfig().getString("messages.reloaded");
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));

        // Returning true stops Bukkit from showing the command's usage text.
        return true;
    }
}
