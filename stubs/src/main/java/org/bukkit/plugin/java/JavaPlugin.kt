// Bukkit API stand-in: the base of a plugin, with its data folder and config.yml.
package org.bukkit.plugin.java

import java.io.File
import org.bukkit.Bukkit
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.plugin.Plugin

abstract class JavaPlugin : Plugin {
    lateinit var dataFolder: File
    var isEnabled = false
    private var config: YamlConfiguration? = null
    private val configFile get() = File(dataFolder, "config.yml")

    open fun onEnable() {}

    /**
     * Unlike Bukkit, the jar's config.yml is not attached as defaults.
     */
    fun getConfig() = config ?: YamlConfiguration.loadConfiguration(configFile).also { config = it }

    // The next getConfig reads the file again.
    fun reloadConfig() { config = null }

    fun saveConfig() = getConfig().save(configFile)

    fun saveDefaultConfig() {
        if (!configFile.exists()) {
            dataFolder.mkdirs()
            configFile.writeBytes(javaClass.getResource("/config.yml")!!.readBytes())
        }
    }

    fun getCommand(name: String) = Bukkit.server.commands[name]
}
