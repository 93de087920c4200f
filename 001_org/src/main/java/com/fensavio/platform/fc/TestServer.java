/*
 * Starts a file-system server on localhost:10000 over a new file system in a temporary directory,
 * seeded with two nested directories and two small files, and stops it when Enter is pressed. The
 * file system must be made and mounted before samples are written or the server starts.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.util.U;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

class TestServer {
    public static final String HOST = "localhost";
    public static final int PORT = 10000;
    public static void main(String[] args) throws Exception {
        initTestProcess();
        createSampleFiles();
        FCFS.startServer(HOST, PORT);
        U.p("server is listening");
        U.p("press enter to exit");
        // Blocks until one byte arrives on standard input.
        System.in.read();
        FCFS.stopServer();
    }
    private static void trace() {
        Lisp.eval("(trace fcfs::srv-handler fcfs::handle-get-path fcfs::handle-get-hashes fcfs::read-len fcfs::read-path fcfs::fc-namei fcfs::serialize-chunks)");
    }
    public static void initTestProcess() throws IOException {
        makeFreshFileSystem();
    }
    /** makes a new file system in a temporary directory and mounts that file system */
    static void makeFreshFileSystem() throws IOException {
        Path dir = Files.createTempDirectory(null);
        FCFS.mkfcfs(dir.toString());
        FCFS.setFileSystem(dir);
    }
    /** creates some sample files */
    static void createSampleFiles() throws IOException {
        // Parent before child: /dir1 is made before /dir1/dir1a, and both exist before the files
        // are dumped into them.
        FCFS.mkdir("/dir1");
        FCFS.mkdir("/dir1/dir1a");
        FCFS.dump("test file 1".getBytes(), "/dir1/dir1a/file1");
        FCFS.dump("test file 2".getBytes(), "/dir1/dir1a/file2");

    }
}
