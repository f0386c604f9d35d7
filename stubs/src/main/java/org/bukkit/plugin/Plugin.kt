// Bukkit API stand-in: plugins and the listeners they register.
package org.bukkit.plugin

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener

interface Plugin

class PluginManager {
    private val listeners = ArrayList<Listener>()

    /**
     * The plugin is ignored, and handler priority is never applied.
     */
    fun registerEvents(listener: Listener, plugin: Plugin) { listeners += listener }

    // Hands the event to every @EventHandler method that takes its type.
    fun callEvent(event: Any) = listeners.forEach { listener ->
        listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes[0].isInstance(event) }
            .forEach { it.invoke(listener, event) }
    }
}
