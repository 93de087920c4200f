package org.jallelix.lisp;

// Recursive: while the descriptor's caddr is non-nil, maps
// COMPUTE-REMAINDER3 over it; if that yields nothing, the caddr is
// replaced by the collected directory contents and the search repeats.
// (defun compute-remainder (descriptor)
//   (if (caddr descriptor)
//       (let ((d (dedup
// 		(mapcan #'compute-remainder3 (caddr descriptor)))))
// 	(if d
// 	    d
// 	    (progn
// 	      (%set-caddr descriptor
// 			  (collect-dir-contents (caddr descriptor)))
// 	      (compute-remainder descriptor))))
//       nil))
public final class share_tmpVETHVAN1_8 extends CompiledPrimitive {
    static final Symbol DEDUP = Lisp.internInPackage("DEDUP", "FCFS");
    static final Symbol MAPCAN = Symbol.MAPCAN;
    static final Symbol REMAINDER_STEP =
        Lisp.internInPackage("COMPUTE-REMAINDER3", "FCFS");
    static final Symbol SET_CADDR = Lisp.internInPackage("%SET-CADDR",
                                                         "SYSTEM");
    static final Symbol COLLECT_DIR_CONTENTS =
        Lisp.internInPackage("COLLECT-DIR-CONTENTS", "FCFS");

    @Override
    public final LispObject execute(LispObject arg1) {
        LispThread currentThread = LispThread.currentThread();
        // A NIL caddr returns NIL and is the only way the recursion ends without a result.
        if (arg1.caddr() != Lisp.NIL) {

            LispObject f_0 = DEDUP;
	    LispObject remainder_step =
		REMAINDER_STEP.getSymbolFunctionOrDie();
	    LispObject unmapcanned = arg1.caddr();
            // MAPCAN joins the per-element lists destructively, so COMPUTE-REMAINDER3 must return
            // fresh lists.
            LispObject d = currentThread.execute(MAPCAN,
						 remainder_step,
						 unmapcanned);
            // Clears multiple values left by the callee so they cannot be mistaken for this call's
            // values.
            currentThread._values = null;
            d = currentThread.execute(f_0, d);
            currentThread._values = null;

            // Any non-NIL result is returned as is; only an empty result widens the search.
            if (d != Lisp.NIL) {
                return d;
            }
	    LispObject f_1 = SET_CADDR;
	    LispObject collected = currentThread.execute(COLLECT_DIR_CONTENTS,
							 arg1.caddr());
	    currentThread._values = null;
            // Mutates the descriptor in place, so the caller's object carries the collected
            // contents after return.
            currentThread.execute(f_1, arg1, collected);
            currentThread._values = null;
	    
	    // Recurse.
	    return currentThread.execute(this, arg1);
        }
        return Lisp.NIL;
    }

    public share_tmpVETHVAN1_8()
    {
        super(Lisp.internInPackage("COMPUTE-REMAINDER", "FCFS"),
	      Lisp.readObjectFromString("(DESCRIPTOR)"));
    }
}
