/*
 * Plugin entry point: on enable it starts bStats metrics with a pie chart of the configured
 * language, registers the command listener and the bcreload executor, then prepares the config,
 * which those parts read only when they fire.
 */
package me.negative.bannedcommands;

import me.negative.bannedcommands.Commands.BCReload;
import me.negative.bannedcommands.Listeners.BCListener;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BannedCommands extends JavaPlugin {

    @Override
    public void onEnable() {
        registerMetrics();
        registerCommandListener();
        registerCommands();

        // Copy the bundled defaults into the config, write config.yml only if it is absent, then
        // reread it from disk.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        reloadConfig();
    }

    private void registerCommands() {
        getCommand("bcreload").setExecutor(new BCReload(this));
    }

    private void registerCommandListener() {
        Bukkit.getPluginManager().registerEvents(new BCListener(this), this);
    }

    private void registerMetrics() {
        Metrics metrics = new Metrics(this, 8082);
        metrics.addCustomChart(new SimplePie("used_language", () -> getConfig().getString("language", "en")));
    }
}
