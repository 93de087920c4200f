/*
 * Maps DIR-CONTENT-HASHES over a list of roots with MAPCAN, which joins the per-root result lists
 * into one, then passes that list through DEDUP and returns its result.
 */
package org.jallelix.lisp;

// (defun collect-dir-contents (roots)
//   (dedup (mapcan #'dir-content-hashes roots)))
public final class share_tmpVETHVAN1_9 extends CompiledPrimitive {
    static final Symbol DEDUP = Lisp.internInPackage("DEDUP", "FCFS");
    static final Symbol MAPCAN = Symbol.MAPCAN;
    static final Symbol DIR_CONTENT_HASHES =
	Lisp.internInPackage("DIR-CONTENT-HASHES", "FCFS");

    @Override
    public final LispObject execute(LispObject arg1) {
        LispThread currentThread = LispThread.currentThread();

        LispObject f_0 = DEDUP;
        LispObject dir_content_hashes =
            DIR_CONTENT_HASHES.getSymbolFunctionOrDie();
        LispObject d = currentThread.execute(MAPCAN,
					     dir_content_hashes,
					     arg1);
        // Resets the thread's multiple-value record between the two calls, as every call site in
        // these files does.
        currentThread._values = null;
        return currentThread.execute(f_0, d);
    }

    public share_tmpVETHVAN1_9()
    {
        super(Lisp.internInPackage("COLLECT-DIR-CONTENTS", "FCFS"),
	      Lisp.readObjectFromString("(ROOTS)"));
    }
}
