// Bukkit API stand-in: listeners and the mark on their event methods.
package org.bukkit.event

annotation class EventHandler

interface Listener
