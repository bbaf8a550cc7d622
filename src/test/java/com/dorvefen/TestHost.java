package com.dorvefen;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import standin.Host;

/**
 * Boots the mod on the stand-in host once for all tests, as the game runs each entrypoint once.
 */
final class TestHost {
    private static Path runDirectory;

    private TestHost() {
    }

    static synchronized Path boot() {
        if (runDirectory == null) {
            try {
                runDirectory = Files.createTempDirectory("dorvefen-run");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Host.boot(runDirectory, Map.of("main", List.of(DorvefenMod.class.getName())));
        }
        return runDirectory;
    }
}
