/*
 * Runs TextureGenerator.main into a temporary directory after building a Scene. It then checks
 * that each file written is a decodable image and that the files per parent folder come to 17
 * item, 3 block, 1 entity and 1 frostfreunde.
 */
package com.telvodex.frostfreunde.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.telvodex.frostfreunde.Scene;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextureGeneratorTest {
    @TempDir
    Path dir;

    @Test
    void mainWritesEveryListedTextureAsAReadablePng() throws Exception {
        new Scene();
        TextureGenerator.main(new String[] {dir.toString()});
        var perFolder = new HashMap<String, Integer>();
        for (Path f : Files.walk(dir).filter(Files::isRegularFile).toList()) {
            // ImageIO.read returns null when no reader can decode the file.
            assertNotNull(ImageIO.read(f.toFile()));
            perFolder.merge(f.getParent().getFileName().toString(), 1, Integer::sum);
        }
        assertEquals(Map.of("item", 17, "block", 3, "entity", 1, "frostfreunde", 1), perFolder);
    }
}
