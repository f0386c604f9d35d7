// Bukkit API stand-in: an online player.
package org.bukkit.entity

import org.bukkit.command.CommandSender

class Player(name: String, permission: String) : CommandSender(name, permission)
