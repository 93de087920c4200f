/*
 * Checks and rewrites the arguments of a setf on REGISTER-END, the cdr-writing counterpart of the
 * REGISTER-START expander. args arrives as ((regs n) val), and both args and the place list must
 * hold exactly two elements. Failures go through ERROR and SYSTEM::ARG-COUNT-ERROR.
 */
package org.jallelix.lisp;

// Setf expander for REGISTER-END: (setf (register-end regs n) val) => (setf (cdr (svref regs n)) val)
public final class macs_tmpXKR57X1B_122 extends CompiledPrimitive {
  static final Symbol DEFMACRO_BOGUS = Lisp.internInPackage("DEFMACRO-BOGUS-SUBLIST-ERROR", "SYSTEM");
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  static final Symbol DEFSETF_SYM = Symbol.DEFSETF;
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  static final Symbol REGISTER_END_SYM = Lisp.internInPackage("REGISTER-END", "LISPBUILDER-REGEX");
  static final Symbol OBJECT_KEYWORD = Keyword.OBJECT;
  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject REGS_N_LIST_OBJ = Lisp.readObjectFromString("(REGS N)");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final LispObject REGS_N_VAL_LAMBDA = Lisp.readObjectFromString("((REGS N) VAL)");
  static final LispInteger TWO_CONST = Fixnum.constants[2];
  static final LispObject REGS_N_ARGS_OBJ = Lisp.readObjectFromString("(REGS N)");
  static final Symbol SETF_OP = Symbol.SETF;
  static final Symbol CDR = Symbol.CDR;
  static final Symbol SVREF = Symbol.SVREF;
  static final Symbol ERROR_SYM = Symbol.ERROR;
  
  public LispObject execute(LispObject args) {
    LispThread thread = LispThread.currentThread();
    LispObject objREGS;
    // An atom in the place position, for example a symbol r in (r val), is reported as a bogus
    // sublist. The report names DEFSETF, REGISTER-END, the object and the expected (REGS N) list.
    if (args.car().listp()) {
      objREGS = args.car();
    } else {
      objREGS = thread.execute(ERROR_SYM, new LispObject[] { DEFMACRO_BOGUS, KIND_KEYWORD, DEFSETF_SYM, NAME_KEYWORD, REGISTER_END_SYM, OBJECT_KEYWORD, args.car(), LAMBDA_LIST_KEYWORD, REGS_N_LIST_OBJ });
    }
    // Outer count check: args must be exactly (place val). A count such as 3 reaches
    // ARG-COUNT-ERROR together with the full lambda list ((REGS N) VAL).
    if (!(((Fixnum)thread.execute(LENGTH, args)).value == 2)) {
      thread.execute(ARG_COUNT_ERROR, DEFSETF_SYM, REGISTER_END_SYM, args, REGS_N_VAL_LAMBDA, TWO_CONST, TWO_CONST);;
    }
    // Inner count check, so (r) or (r 3 4) is reported before car and cadr extract regs and n.
    if (!(((Fixnum)thread.execute(LENGTH, objREGS)).value == 2)) {
      thread.execute(ARG_COUNT_ERROR, DEFSETF_SYM, REGISTER_END_SYM, objREGS, REGS_N_ARGS_OBJ, TWO_CONST, TWO_CONST);;
    }
    LispObject newval;
    LispObject simplearrayregs = objREGS.car();
    LispObject integerN = objREGS.cadr();
    LispObject value = args.cadr();
    newval = value;
    // For ((r 3) v) this yields (SETF (CDR (SVREF r 3)) v), built from new conses on each call.
    return new Cons(SETF_OP,
      new Cons(new Cons(CDR,
                new Cons(new Cons(SVREF,
                                  new Cons(simplearrayregs,
                                            new Cons(integerN))))),
      new Cons(newval)));
  }
  
  public macs_tmpXKR57X1B_122() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#9?)"));
  }
}
