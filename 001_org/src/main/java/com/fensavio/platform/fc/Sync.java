/*
 * Installs Lisp hooks that force file and directory data to disk. OS-SYNC reaches through two
 * private fields, from a FileStream to its RandomAccessCharacterFile to its FileChannel, and
 * forces the file contents. The OS helper is chosen once from the os.name property. On Unix it
 * also installs OS-SYNC-DIR, which syncs a directory by opening it for reading and forcing the
 * channel; on Windows both hooks stay no-ops. initialize must run after FCFS has loaded.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.lisputil.JavaUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.jallelix.lisp.FileStream;
import org.jallelix.lisp.Function;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Pathname;
import org.jallelix.lisp.Symbol;
import org.jallelix.lisp.util.RandomAccessCharacterFile;

class Sync {
		private static final Field
		fcnField = JavaUtil.privField(RandomAccessCharacterFile.class, "fcn"),
		racfField = JavaUtil.privField(FileStream.class, "racf");
		private static Sync instance = new Sync();
		private static OS os = isWindowsOS() ? new WindowsOS() : new UnixOS();

		private static boolean isWindowsOS() {
			return System.getProperty("os.name").startsWith("Windows");
		}

		public static void initialize() {
			Lisp.fcfsSym("OS-SYNC").setSymbolFunction(new Function() {
				public LispObject execute(LispObject fileStream) {
					Sync.instance.osSync((FileStream)fileStream);
					return fileStream;
				}
			});
			os.installOSSyncDirFn();
		}

		/**
		 * force(false) writes file content but need not write metadata such as modification time;
		 * reflection and I/O failures are rethrown unchecked.
		 */
		private void osSync(FileStream s) {
			try {
				((FileChannel)fcnField.get((RandomAccessCharacterFile)racfField.get(s))).force(false);
			} catch (IllegalArgumentException | IllegalAccessException | IOException e) {
				throw new RuntimeException(e);
			}
		}

		public static void osSyncDir1(Path path) {
			os.syncDir1(path);
		}

		static class OS {
			void installOSSyncDirFn() {
			}

			void syncDir1(Path path) {
			}
		}

		static class WindowsOS extends OS {
		}

		static class UnixOS extends OS {
			@Override void installOSSyncDirFn() {
				Lisp.fcfsSym("OS-SYNC-DIR").setSymbolFunction(new Function() {
					public LispObject execute(LispObject dir) {
						UnixOS.this.osSyncDir((Pathname)dir);
						return dir;
					}
				});
			}

			private void osSyncDir(Pathname dir) {
				// Converts the Lisp pathname to its directory namestring, dropping any file name,
				// before building a Path.
				syncDir1(FileSystems.getDefault().getPath((String)Symbol.DIRECTORY_NAMESTRING.execute(dir).javaInstance()));
			}

			@Override void syncDir1(Path path) {
				try (FileChannel c = FileChannel.open(path, StandardOpenOption.READ)) {
					c.force(false);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
