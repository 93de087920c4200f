/*
 * Starts the file explorer test. It creates a filesystem holding /file1.txt with the bytes of
 * "hallo". It then loads TestFileExplorerUI through a new HotSwapClassLoader and invokes its
 * static launch method reflectively, so each relaunch loads the UI class anew.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcdev.HotSwapClassLoader;

import java.io.IOException;

class TestFileExplorer {
	public static void main(String[] args) throws Exception {
		relaunch(initFS());
	}

	public static FilesystemFC initFS() {
		FilesystemFC fs = new FilesystemFCImpl();
		try {
			fs.dump("hallo".getBytes(), "/file1.txt");
		} catch (IOException e1) {
			throw new RuntimeException(e1);
		}
		return fs;
	}

	public static void relaunch(FilesystemFC fs) {
		try {
			new HotSwapClassLoader("com.fensavio.platform.fc.fileexplorer")
			.loadClass("com.fensavio.platform.fc.TestFileExplorerUI")
			.getMethod("launch", FilesystemFC.class).
			invoke(null, fs);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
