/*
 * Direct-argument REMOVE-REGISTERS method for (REPETITION). It scopes REG-SEEN to NIL around the
 * recursive removal on the body, then creates a REPETITION that passes on greedyp, minimum,
 * maximum, min-len and len and records whether a register was kept inside.
 */
package org.jallelix.lisp;

/*==============================================================================
;;; method for objects of type REPETITION
(defmethod remove-registers ((rep repetition))
  (let ((reg-seen nil))
    (make-instance 'repetition 
                   :regex (remove-registers (regex rep))
                    :greedyp (greedyp rep)
                    :minimum (minimum rep)
                    :maximum (maximum rep)
                    :min-len (min-len rep)
                    :len (len rep)
                   :contains-register-p reg-seen)))
================= END OF Original Defmethod Form =============================*/

public final class regex_class_util_tmpESBKIJ9O_51 extends CompiledPrimitive {
    public regex_class_util_tmpESBKIJ9O_51() {
        super(Lisp.NIL, Lisp.readObjectFromString("(REPETITION)"));
    }
    public final LispObject execute(LispObject rep) {
        final LispThread thread = LispThread.currentThread();
        SpecialBindingsMark mark = thread.markSpecialBindings();
        // The binding is made after the mark so the reset at the end pops it. Without this
        // binding, a register nested here would set whatever REG-SEEN binding encloses this call.
        SpecialBinding regSeenBinding = thread.bindSpecial(REG_SEEN,Lisp.NIL);
	LispObject remReg;
	final LispObject innerRegex = REGEX.execute(rep);
	thread._values = null;
	// With REMOVE-REGISTERS-P true, register methods return their processed inner regex without
	// touching REG-SEEN, so the flag stays NIL and the new repetition reports no register.
	remReg = REMOVE_REGISTERS.execute(innerRegex);
	thread._values = null;
	// regSeenBinding.value is read only after the body has been processed, so it holds T if a kept
	// register set it during that recursion.
	final LispObject[] initArgs = new LispObject[] {
	    REPETITION,
	    REGEX_KEYWORD,remReg,
	    GREEDYP_KEYWORD,
	    GREEDYP.execute(rep),
	    MINIMUM_KEYWORD,MINIMUM.execute(rep),
	    MAXIMUM_KEYWORD,MAXIMUM.execute(rep),
	    MIN_LEN_KEYWORD,MIN_LEN.execute(rep),
	    LEN_KEYWORD,LEN.execute(rep),
	    CONTAINS_REGISTER_P,regSeenBinding.value };
	thread._values = null;
	final LispObject result = MAKE_INSTANCE.execute(initArgs);
        // Pops the NIL binding, so callers see their own REG-SEEN value again.
        thread.resetSpecialBindings(mark);
        return result;
    }

    static final Symbol MAKE_INSTANCE = Symbol.MAKE_INSTANCE;
    static final Symbol REGEX  = Lisp.internInPackage("REGEX", "CL-PPCRE");
    static final Symbol REPETITION = Lisp.internInPackage("REPETITION", "CL-PPCRE");
    static final Symbol REGEX_KEYWORD = Lisp.internKeyword("REGEX");
    static final Symbol GREEDYP_KEYWORD = Lisp.internKeyword("GREEDYP");
    static final Symbol GREEDYP = Lisp.internInPackage("GREEDYP", "CL-PPCRE");
    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    static final Symbol MINIMUM = Lisp.internInPackage("MINIMUM", "CL-PPCRE");
    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
    static final Symbol MAXIMUM = Lisp.internInPackage("MAXIMUM", "CL-PPCRE");
    static final Symbol MIN_LEN_KEYWORD = Lisp.internKeyword("MIN-LEN");
    static final Symbol MIN_LEN = Lisp.internInPackage("MIN-LEN", "CL-PPCRE");
    static final Symbol LEN_KEYWORD = Lisp.internKeyword("LEN");
    static final Symbol LEN = Lisp.internInPackage("LEN", "CL-PPCRE");
    static final Symbol CONTAINS_REGISTER_P =
	Lisp.internKeyword("CONTAINS-REGISTER-P");
    static final Symbol REG_SEEN = Lisp.internInPackage("REG-SEEN", "CL-PPCRE");
    static final Symbol REMOVE_REGISTERS =
	Lisp.internInPackage("REMOVE-REGISTERS", "CL-PPCRE");

}
