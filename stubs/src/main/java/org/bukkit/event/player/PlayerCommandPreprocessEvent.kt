// Bukkit API stand-in: a command line that a player typed, before it runs.
package org.bukkit.event.player

import org.bukkit.entity.Player

class PlayerCommandPreprocessEvent(val player: Player, val message: String) {
    var isCancelled = false
}
