/*
 * Translates an SQL string for a given version. It parses the text, lets TRANSFORM-ALT pick a
 * rewriter through RULES, drops the first element of the result, and returns a fresh list of
 * PR-STRIPPED applied to each remaining element. *PHYS-VER* and *PHYSICAL-DEF-FN* are bound to the
 * version and the definition function for the whole call. Code run inside it, such as
 * IN-MEMORY-PHYSICAL-DEF with *PHYS-VER*, reads them dynamically.
 */
package org.jallelix.lisp;

// ### phys-transform
// Primitive PHYS-TRANSFORM in package FCDB
public final class PhysTransformPrimitive extends CompiledPrimitive
{

	static final Symbol PHYS_VER = Lisp.internInPackage("*PHYS-VER*", "FCDB");
    static final Symbol PHYSICAL_DEF_FN;
    static final Symbol TRANSFORM_ALT;
    static final Symbol PARSE_SQL;
	static final LispObject RULES;
    static final Symbol PR_STRIPPED;

	static {
		PHYSICAL_DEF_FN = Lisp.internInPackage("*PHYSICAL-DEF-FN*", "FCDB");
		TRANSFORM_ALT = Lisp.internInPackage("TRANSFORM-ALT", "FCDB");
		PARSE_SQL = Lisp.internInPackage("PARSE-SQL", "FCDB");
		// Each rule pairs a (TOP n) pattern with its rewriter: 0 select, 1 insert, 2 update, 3
		// delete, 4 create table, 5 drop table. #1= makes every pattern share the one TOP symbol.
		RULES = Lisp.readObjectFromString("(((#1=TOP 0) PHYS-SELECT) ((#1#  1) PHYS-INSERT) ((#1#  4) PHYS-CREATE-TABLE) ((#1#  \n3) PHYS-DELETE) ((#1#  2) PHYS-UPDATE) ((#1#  5) PHYS-DROP-TABLE))");
		PR_STRIPPED = Lisp.internInPackage("PR-STRIPPED", "FCDB");
	}

    @Override
	public final LispObject execute(LispObject arg0, LispObject arg1, LispObject arg2) {

				LispThread thread = LispThread.currentThread();

                SpecialBindingsMark mark =
                	thread.markSpecialBindings();

                // These bindings stay visible to every rewriter called below and are undone on
                // every exit path.
                try {
                thread.bindSpecial(PHYS_VER, arg1);
                thread.bindSpecial(PHYSICAL_DEF_FN, arg2);
                LispObject parsed = thread.execute(PARSE_SQL, arg0);
                thread._values = null;
                LispObject transformed = thread.execute(TRANSFORM_ALT, parsed, RULES);
                thread._values = null;
                LispObject transformAlt = transformed.cdr();

                // Collects PR-STRIPPED of each remaining element behind a dummy head cell
                LispObject mapListResult = new Cons(Lisp.NIL);
                // If the transformed result has nothing after its first element, the loop never
                // runs and NIL is returned.
                LispObject start = mapListResult;

                while (transformAlt != Lisp.NIL) {

                    final Cons cons = (Cons) mapListResult;

                    mapListResult = new Cons(thread.execute(PR_STRIPPED, transformAlt.car()));
                    thread._values = null;
                    cons.setCdr(mapListResult);
                    transformAlt = transformAlt.cdr();

                    // Checked once per element, so a long result can still be interrupted.
                    if (Lisp.interrupted)
						Lisp.handleInterrupt();
                } 
                thread._values = null;
                LispObject l = start.cdr();
                return l;
                } finally {
                thread.resetSpecialBindings(mark);
                }
        }

    public PhysTransformPrimitive() {
        super(Lisp.internInPackage("PHYS-TRANSFORM", "FCDB"), Lisp.readObjectFromString("(SQL VERSION PHYSICAL-DEF-FN)"));
    }
}
