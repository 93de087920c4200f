package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.lisputil.LispModule;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Symbol;

/**
 * Utility class code that helps manage loading things into the Lisp subsystem.
 */
class Lisp {
	private static LispModule module;

	static {
		try {
			// Forces LispModule's static initialization before the loader threads use it.
			Class.forName(LispModule.class.getName());
		} catch (ClassNotFoundException e1) {
			throw new RuntimeException(e1);
		}

		// The dependency systems are loaded on background threads, some in parallel.
		List<Thread> threads = Collections.synchronizedList(new LinkedList<>());

		// alexandria and bordeaux-threads load in sequence first. Then cl-fad with
		// trivial-gray-streams and lparallel load in parallel. This thread joins both before it
		// ends.
		Thread alexandriaThread = new Thread(()->{
			lbq1("alexandria");
			lbq1("bordeaux-threads");
			List<Thread> threads2 = Collections.synchronizedList(new LinkedList<>());
			threads2.add(spawn("cl-fad", "trivial-gray-streams"));
			threads2.add(spawn("lparallel"));
			joinAll(threads2);
		});
		alexandriaThread.start();
		threads.add(alexandriaThread);

		// Once the dependencies are loaded, load FCFS and publish it under the
		// class monitor, waking any thread waiting in module().
		new Thread(()->{
			// `threads` holds only alexandriaThread, which itself waits for its children, so this
			// waits for every dependency.
			joinAll(threads);
			LispModule m = lbq("fcfs--all-systems/fcfs--system", "FCFS");
			// Publishing under the monitor lets waiters in module() see the non-null value and
			// wake.
			synchronized(Lisp.class) {
				module = m;
				Lisp.class.notifyAll();
			}
		}).start();
	}

	public static void waitUntilInitialized() {
		module();
	}

	private static void joinAll(List<Thread> threads) {
		try {
			for (Thread t : threads) {
				t.join();
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static Thread spawn(String... submodules) {
		Thread t = new Thread(()->{
			for (String s : submodules) {
				lbq1(s);
			}
		});
		t.start();
		return t;
	}

	static LispModule lbq1(
			String submodule) {
		return lbq("fcfs--all-systems/" + submodule + "--system", "COMMON-LISP");
	}

	static LispModule lbq(
			String filename,
			String packageName) {
		return LispModule.loadBundleQuietly(filename, packageName);
	}

	/**
	 * Get an FCFS symbol
	 */
	public static Symbol fcfsSym(String name) {
		return module().sym(name);
	}

	public static LispObject eval(String s) {
		// Blocks until FCFS is loaded before evaluating anything.
		module();
		return LispModule.eval(s);
	}

	// Blocks until the FCFS module has been loaded.
	static synchronized LispModule module() {
		try {
			while (module == null) {
				Lisp.class.wait();
			}
			return module;
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
