// Bukkit API stand-in: command senders (a player or the console) and commands.
package org.bukkit.command

open class CommandSender(val name: String, private val permission: String) {
    /**
     * Grants one exact node only; Bukkit's console has every permission.
     */
    fun hasPermission(node: String) = node == permission

    fun sendMessage(message: String) = println("[$name] $message")
}

interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean
}

class Command {
    var executor: CommandExecutor? = null
}
