// Bukkit API stand-in: a plain server that loads one plugin and runs the commands typed on
// standard input.
package org.bukkit

import java.io.File
import java.net.URLClassLoader
import kotlin.concurrent.thread
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration
import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.event.player.PlayerCommandPreprocessEvent
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.java.JavaPlugin

class Server {
    val commands = HashMap<String, Command>()

    fun dispatchCommand(sender: CommandSender, line: String): Boolean {
        // Echoes each dispatched line to standard output, which Bukkit's dispatchCommand does not
        // do. The test's expected output relies on these lines.
        println("${sender.name} ran /$line")
        val args = line.split(" ")
        val command = commands[args[0].lowercase()] ?: return false
        // A false result from the executor only returns false here, whereas Bukkit then sends the
        // command's usage message.
        return command.executor?.onCommand(sender, command, args[0], args.drop(1).toTypedArray()) == true
    }
}

object ChatColor {
    @JvmStatic
    fun translateAlternateColorCodes(code: Char, text: String) =
        text.replace(Regex("\\Q$code\\E(?=[0-9a-fk-or])"), "§")
}

object Bukkit {
    @JvmStatic val server = Server()
    @JvmStatic val pluginManager = PluginManager()
    @JvmStatic val onlinePlayers = ArrayList<Player>()
    @JvmStatic val consoleSender = CommandSender("console", "")

    @JvmStatic
    fun broadcastMessage(message: String) = (listOf(consoleSender) + onlinePlayers).forEach { it.sendMessage(message) }

    // Arguments: the plugin's jar or classes folder, then the players, name or name:permission.
    @JvmStatic
    fun main(args: Array<String>) {
        val loader = URLClassLoader(arrayOf(File(args[0]).toURI().toURL()), javaClass.classLoader)
        val description = YamlConfiguration().apply { loadFromString(loader.getResource("plugin.yml")!!.readText()) }
        description.getConfigurationSection("commands")?.getKeys(false)?.forEach { server.commands[it] = Command() }
        args.drop(1).forEach { val (name, permission) = "$it:".split(":"); onlinePlayers += Player(name, permission) }
        val plugin = loader.loadClass(description.getString("main")).getConstructor().newInstance() as JavaPlugin
        plugin.dataFolder = File("plugins", description.getString("name")!!)
        plugin.isEnabled = true
        // In a daemon thread, so that bStats' timer thread ends with the input.
        thread(isDaemon = true) { plugin.onEnable() }.join()
        System.`in`.bufferedReader().forEachLine { line ->
            val player = onlinePlayers.find { line.startsWith(it.name + " /") }
            if (player == null) server.dispatchCommand(consoleSender, line) else {
                val event = PlayerCommandPreprocessEvent(player, line.substringAfter(' '))
                pluginManager.callEvent(event)
                if (!event.isCancelled) server.dispatchCommand(player, event.message.substring(1))
            }
        }
    }
}
