/*
 * Starts the standin launcher in a child JVM with this test's class path, and returns the child's
 * merged output once it has exited with code 0 within 60 seconds. One test checks the launcher's
 * registration report lines and that the frame it prints is a readable image under the run
 * directory's screenshots folder. The other passes DamageBonusCheck's class name as an extra
 * argument and passes only when that run exits cleanly.
 */
package com.dorvefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the launcher in its own JVM, as the README's start command does, since Mixin is set up once
 * per JVM.
 */
class LaunchTest {
    @TempDir
    Path runDirectory;

    private String launch(String... extra) throws IOException, InterruptedException {
        // The java binary comes from java.home, so the child runs on the same runtime. Headless
        // mode lets image work run without a display.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
                "standin.launch.Launcher", "--run-dir", runDirectory.toString()));
        command.addAll(List.of(extra));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The output is read to its end before waiting, so a child that writes a lot cannot block
        // on a full pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        // A nonzero exit reports the child's whole output.
        assertEquals(0, process.exitValue(), output);
        return output;
    }

    @Test
    void theLauncherBootsTheModAndRendersAFrame() throws Exception {
        String output = launch();
        assertTrue(output.contains("blocks: [dorvefen:grand_forge]"), output);
        assertTrue(output.contains("items: 101 (dorvefen:grand_forge, dorvefen:sword_001 ... dorvefen:sword_100)"), output);
        assertTrue(output.contains("menus: dorvefen:grand_forge (screen registered)"), output);
        assertTrue(output.contains("item group: dorvefen:dorvefen \"Dorvefen\", 101 entries, icon dorvefen:sword_100"), output);
        assertTrue(output.contains("key bindings: key.dorvefen.open (key 78)"), output);
        assertTrue(output.contains("HUD elements: [dorvefen:dorvefen_hint]"), output);
        assertTrue(output.contains("210x166, 30 recipes, crafting station [dorvefen:grand_forge]"), output);
        // substring(7) drops the "frame: " prefix, leaving the file path.
        String frame = output.lines().filter(line -> line.startsWith("frame: ")).findFirst().orElseThrow().substring(7);
        assertTrue(Path.of(frame).startsWith(runDirectory.resolve("screenshots")));
        assertNotNull(ImageIO.read(Files.newInputStream(Path.of(frame))));
    }

    @Test
    void onlySwordsAtPositionSixOfEachEightDealBonusDamage() throws Exception {
        launch(DamageBonusCheck.class.getName());
    }
}
