package com.dorvefen;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.Host;
import standin.launch.Launcher;

/**
 * Boots the mod on the stand-in host once for all tests, with the entrypoints of fabric.mod.json, as
 * the launcher does (its Mixin part aside: LaunchTest covers that), and as the game runs each
 * entrypoint once.
 */
final class TestHost {
    private static Path runDirectory;

    private TestHost() {
    }

    static synchronized Path boot() {
        if (runDirectory == null) {
            try {
                runDirectory = Files.createTempDirectory("dorvefen-run");
                Host.boot(runDirectory, Launcher.readModMetadata().entrypoints());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return runDirectory;
    }
}
