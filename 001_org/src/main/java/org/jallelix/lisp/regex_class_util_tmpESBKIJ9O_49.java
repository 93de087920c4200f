/*
 * Direct-argument REMOVE-REGISTERS method for (REGISTER). It returns either the result of
 * processing the inner regex recursively or the COPY-REGEX result.
 */
package org.jallelix.lisp;

// With REMOVE-REGISTERS-P set the register is dropped in favour of its inner
// regex; otherwise REG-SEEN is set and the register is copied.
public final class regex_class_util_tmpESBKIJ9O_49 extends CompiledPrimitive {
    public regex_class_util_tmpESBKIJ9O_49() {
        super(Lisp.NIL, Lisp.readObjectFromString("(REGISTER)"));
    }

    public final LispObject execute(LispObject regex) {
        final LispThread thread = LispThread.currentThread();
        // symbolValue reads the thread's current dynamic binding, so a caller that rebinds
        // REMOVE-REGISTERS-P changes the branch for calls made inside that binding.
        if ( REMOVE_REGISTERS_P.symbolValue(thread) != Lisp.NIL ) {
	    final LispObject innerRegex = REGEX.execute(regex);
	    thread._values = null;
	    // For example, with REMOVE-REGISTERS-P true, a register around a string yields whatever
	    // REMOVE-REGISTERS returns for that string, and REG-SEEN is left untouched.
	    return REMOVE_REGISTERS.execute(innerRegex);
	} else {
	    thread.setSpecialVariable(REG_SEEN,Lisp.T);
	    return COPY_REGEX.execute(regex);
	}
    }

    static final Symbol REMOVE_REGISTERS = Lisp.internInPackage("REMOVE-REGISTERS", "CL-PPCRE");
    static final Symbol REGEX  = Lisp.internInPackage("REGEX", "CL-PPCRE");
    static final Symbol REMOVE_REGISTERS_P = Lisp.internInPackage("REMOVE-REGISTERS-P", "CL-PPCRE");
    static final Symbol REG_SEEN = Lisp.internInPackage("REG-SEEN", "CL-PPCRE");
    static final Symbol COPY_REGEX = Lisp.internInPackage("COPY-REGEX", "CL-PPCRE");
}
