/*
 * Checks each player command before it runs against every rule under commands in the config. Each
 * matching rule can cancel the command, alert online staff, and run console commands or
 * broadcasts. The config is read on every event, so a reload takes effect on the next command.
 */
package me.negative.bannedcommands.Listeners;

import me.negative.bannedcommands.BannedCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class BCListener implements Listener {

    private BannedCommands plugin;

    public BCListener(BannedCommands pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void commandlistener(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();
        String playerCommand = event.getMessage();

        for (String command : plugin.getConfig().getConfigurationSection("commands").getKeys(false)) {
            String check = plugin.getConfig().getString("commands." + command + ".command");
            // Whole-message, case-insensitive match that includes the slash: a rule of /fly
            // matches /FLY but not /fly on, and since the loop never stops early, several rules
            // can fire for one command.
            if (playerCommand.equalsIgnoreCase(check)) {

                // A missing deny command key reads as false, so the command still runs while the
                // other actions fire.
                boolean denyCommand = plugin.getConfig().getBoolean("commands." + command + ".deny command");
                if (denyCommand) {
                    event.setCancelled(true);
                }

                String messageToStaff = plugin.getConfig().getString("messages.staff only");

                // The literal value none turns the staff alert off.
                if (!messageToStaff.equals("none")) {
                    messageToStaff = messageToStaff.replaceAll("%player%", player.getName())
                            .replaceAll("%command%", playerCommand);
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.hasPermission("BannedCommands.staff")) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', messageToStaff));
                        }
                    }
                }
                // Entries need a console: or broadcast: prefix and others are skipped;
                // console:kick %player% for player Steve dispatches kick Steve.
                for (String executed : plugin.getConfig().getStringList("commands." + command + ".commands executed")) {
                    if (executed.startsWith("console:")) {
                        executed = executed.replaceFirst("console:", "").replaceAll("%player%", player.getName());
                        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), executed);
                    }
                    if (executed.startsWith("broadcast:")) {
                        executed = executed.replaceFirst("broadcast:", "").replaceAll("%player%", player.getName());
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', executed));

                    }
                }
            }
        }
    }
}
