/*
 * Rebuilds a STANDALONE around the result of REMOVE-REGISTERS on its inner regex, with the object
 * taken from the car of args.
 */
package org.jallelix.lisp;

/*========================================================================
(defmethod remove-registers ((standalone standalone))
  (make-instance 'standalone
                 :regex (remove-registers (regex standalone))))
================= END OF Original Defmethod Form =============================*/

public final class regex_class_util_tmpESBKIJ9O_52 extends CompiledPrimitive {
    public regex_class_util_tmpESBKIJ9O_52() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        final LispThread thread = LispThread.currentThread();
	final LispObject regex = args.car();
	final LispObject innerRegex = REGEX.execute(regex);
	thread._values = null;
	// No REG-SEEN binding is made here, so a register kept anywhere in the body sets the caller's
	// binding, such as the one made by an enclosing REPETITION method.
	final LispObject remReg = REMOVE_REGISTERS.execute(innerRegex);
	thread._values = null;
	// The new STANDALONE receives only :regex. For example, a standalone around a register, with
	// REMOVE-REGISTERS-P true, comes back as a standalone around the register's processed inner
	// regex.
	return MAKE_INSTANCE.execute(STANDALONE,REGEX_KEYWORD,
				     remReg);
    }

    static final Symbol MAKE_INSTANCE = Symbol.MAKE_INSTANCE;
    static final Symbol REMOVE_REGISTERS = Lisp.internInPackage("REMOVE-REGISTERS", "CL-PPCRE");
    static final Symbol REGEX  = Lisp.internInPackage("REGEX", "CL-PPCRE");
    static final Symbol STANDALONE = Lisp.internInPackage("STANDALONE", "CL-PPCRE");
    static final Symbol REGEX_KEYWORD = Lisp.internKeyword("REGEX");

}
