package com.fensavio.platform.fcutil.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Printing and whole-file/stream reading shorthands.
 */
public class U {
    /**
     * Prints x on stdout and returns it.
     */
    public static <T> T p(T x) {
        // Returning x lets a call wrap an expression without changing its value.
        System.out.println(x);
        return x;
    }

    /**
     * The contents of a host file as a string (platform charset, as String.getBytes writes it).
     */
    public static String slurpFile(String path) throws IOException {
        // The whole file is read into memory at once.
        return new String(Files.readAllBytes(Paths.get(path)));
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static String slurpStream(InputStream in) throws IOException {
        // try-with-resources closes the stream also when reading fails.
        try (InputStream s = in) {
            return new String(s.readAllBytes());
        }
    }
}
