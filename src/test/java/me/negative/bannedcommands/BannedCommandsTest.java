/*
 * Runs the stub server against the compiled plugin with output captured, then edits the saved
 * config and reloads, checking the whole printed log. The config is deleted first, so the file
 * read back after startup must have been written during the run.
 */
package me.negative.bannedcommands;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Test;

public class BannedCommandsTest {

    @Test
    public void enablesWatchesCommandsAndReloads() throws Exception {
        Path config = Path.of("plugins/BannedCommands/config.yml");
        Files.deleteIfExists(config);
        System.setProperty("bstats.relocatecheck", "false");
        // The first line is expected to be blocked, with no "Bob ran /op" line, and the second to
        // go through.
        System.setIn(new ByteArrayInputStream("Bob /op\nBob /op Bob\n".getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));

        Bukkit.main(new String[] {"target/classes", "Alice:BannedCommands.staff", "Bob"});
        // The expected "Read from disk." reply shows that the reload rereads the file rather than
        // keeping the loaded config.
        Files.writeString(config, Files.readString(config).replace("Config reloaded.", "Read from disk."));
        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "bcreload");

        assertEquals("""
                [Alice] \u00a7cBob used /op
                [console] \u00a7cBob tried to use /op!
                [Alice] \u00a7cBob tried to use /op!
                [Bob] \u00a7cBob tried to use /op!
                console ran /kick Bob
                Bob ran /op Bob
                console ran /bcreload
                [console] \u00a7aRead from disk.
                """, out.toString("UTF-8"));
    }
}
