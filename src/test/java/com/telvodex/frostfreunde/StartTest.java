/*
 * Captures standard output while the launcher starts the mod, then checks the printed summary of
 * registered content. It checks the counts of blocks and items, the single ids of the block
 * entity, entity and menu types, and the creative tab listing.
 */
package com.telvodex.frostfreunde;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRunsBothEntrypointsAndListsTheRegisteredContent() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Launcher.main(new String[0]);
        } finally {
            // Restored in finally so a failing launch doesn't leave later output going into the
            // buffer.
            System.setOut(console);
        }
        String printed = out.toString();
        assertTrue(printed.contains("6 blocks:"), printed);
        assertTrue(printed.contains("20 items:"), printed);
        assertTrue(printed.contains("1 block entity types:\n  frostfreunde:allay_terminal"), printed);
        assertTrue(printed.contains("1 entity types:\n  frostfreunde:echo_goat"), printed);
        assertTrue(printed.contains("1 menus:\n  frostfreunde:allay_terminal"), printed);
        String tab = printed.substring(printed.indexOf("creative tab frostfreunde:main:"));
        // Counts from the tab's header line to the end of the output, so the tab must be the last
        // section printed and span 21 lines.
        assertEquals(21, tab.lines().count());
        // The line after the header, the tab's first entry, is the building wand; the tab ends
        // with ender silk.
        assertTrue(tab.lines().skip(1).findFirst().orElseThrow().endsWith("building_wand"));
        assertTrue(tab.strip().endsWith("frostfreunde:ender_silk"));
    }
}
