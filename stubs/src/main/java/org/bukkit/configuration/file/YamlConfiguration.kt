// Bukkit API stand-in: a YAML config; bspf's port of Bukkit's own classes does the work.
package org.bukkit.configuration.file

import java.io.File
import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration as Yaml

class YamlConfiguration : MemoryConfiguration() {
    internal var header = emptyList<String>()

    fun options() = YamlConfigurationOptions(this)

    // Makes the file's folder first.
    fun save(file: File) {
        file.parentFile.mkdirs()
        file.writeText(Yaml().also { yaml ->
            yaml.getOptions().setHeader(header)
            getValues(false).forEach(yaml::set)
        }.saveToString())
    }

    companion object {
        // A missing file reads empty.
        @JvmStatic
        fun loadConfiguration(file: File) = YamlConfiguration().also { if (file.exists()) Yaml.loadConfiguration(file).getValues(false).forEach(it::set) }
    }
}

class YamlConfigurationOptions(private val config: YamlConfiguration) {
    fun copyDefaults(value: Boolean) = apply { config.getOptions().setCopyDefaults(value) }

    fun header(text: String) = apply { config.header = text.lines() }
}
