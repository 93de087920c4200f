/*
 * A REMOVE-REGISTERS method body in argument-list form, with the object taken as the car of args.
 * The branch taken depends on the dynamic value of REMOVE-REGISTERS-P on the current thread, which
 * is read at each call.
 */
package org.jallelix.lisp;

// With REMOVE-REGISTERS-P set the register is dropped in favour of its inner
// regex; otherwise REG-SEEN is set and the register is copied.
public final class regex_class_util_tmpESBKIJ9O_48 extends CompiledPrimitive {
    public regex_class_util_tmpESBKIJ9O_48() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }

    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        final LispThread thread = LispThread.currentThread();
        final LispObject regex = args.car();
        if ( REMOVE_REGISTERS_P.symbolValue(thread) != Lisp.NIL ) {
	    final LispObject innerRegex = REGEX.execute(regex);
	    thread._values = null;
	    return REMOVE_REGISTERS.execute(innerRegex);
	} else {
	    // Assigns the REG-SEEN binding currently in effect, so an enclosing REPETITION method that
	    // bound it to NIL records :contains-register-p T for its rebuilt object.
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
