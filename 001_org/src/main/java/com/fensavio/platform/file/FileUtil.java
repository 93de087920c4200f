package com.fensavio.platform.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Host file system helpers.
 */
public class FileUtil {
    /**
     * Copies the file or directory tree src to dest, directories before their contents.
     */
    public static void copyRec(Path src, Path dest) throws IOException {
        try (Stream<Path> paths = Files.walk(src)) {
            // Files.walk gives src first and each directory before its entries, so targets exist
            // before anything is copied into them.
            for (Path p : (Iterable<Path>) paths::iterator) {
                // Resolved as a string so src and dest may be on different file systems; an
                // existing target, dest included, makes the copy throw.
                Files.copy(p, dest.resolve(src.relativize(p).toString()));
            }
        }
    }
}
