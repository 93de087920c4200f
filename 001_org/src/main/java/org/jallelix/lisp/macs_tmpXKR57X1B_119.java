/*
 * Checks and rewrites the arguments of a setf on REGISTER-START. args arrives as ((regs n) val);
 * the place part must be a list, and both it and args must hold exactly two elements. The result
 * is a fresh (SETF (CAR (SVREF regs n)) val) form. Argument errors are reported by calling the
 * Lisp ERROR function and SYSTEM::ARG-COUNT-ERROR, not by throwing Java exceptions.
 */
package org.jallelix.lisp;

// Setf expander for REGISTER-START: (setf (register-start regs n) val) => (setf (car (svref regs n)) val)
public final class macs_tmpXKR57X1B_119 extends CompiledPrimitive {
  static final Symbol BOGUS_SUBLIST_ERROR = Lisp.internInPackage("DEFMACRO-BOGUS-SUBLIST-ERROR", "SYSTEM");
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  static final Symbol DEFSETF = Symbol.DEFSETF;
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  static final Symbol REGISTER_START = Lisp.internInPackage("REGISTER-START", "LISPBUILDER-REGEX");
  static final Symbol OBJECT_KEYWORD = Keyword.OBJECT;
  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  /**
   * Expected place lambda list, quoted in the bogus-sublist report.
   */
  static final LispObject REGS_N_LIST = Lisp.readObjectFromString("(REGS N)");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final LispObject SETF_LAMBDA_LIST = Lisp.readObjectFromString("((REGS N) VAL)");
  static final LispInteger TWO = Fixnum.constants[2];
  static final LispObject REGS_N_ARGS = Lisp.readObjectFromString("(REGS N)");
  static final Symbol SETF = Symbol.SETF;
  static final Symbol CAR = Symbol.CAR;
  static final Symbol SVREF = Symbol.SVREF;
  static final Symbol ERROR = Symbol.ERROR;
  
  
  public LispObject execute(LispObject args) {
    LispThread thread = LispThread.currentThread();
    LispObject objREGS;
    // The first argument is the place's own argument list. An atom there, such as a bare symbol,
    // is reported as a bogus sublist that names the offending object.
    if (args.car().listp())
      objREGS = (args.car());
    else
      objREGS = thread.execute(ERROR, new LispObject[] { BOGUS_SUBLIST_ERROR, KIND_KEYWORD, DEFSETF, NAME_KEYWORD, REGISTER_START, OBJECT_KEYWORD, args.car(), LAMBDA_LIST_KEYWORD, REGS_N_LIST });
    // LENGTH's result is cast to Fixnum. For ((r 3) v) the count is 2 and passes, while ((r 3) v
    // w) gives 3 and reaches ARG-COUNT-ERROR with the full lambda list and the count 2 passed
    // twice.
    if (!(((Fixnum)thread.execute(LENGTH, args)).value == 2))
      thread.execute(ARG_COUNT_ERROR, DEFSETF, REGISTER_START, args, SETF_LAMBDA_LIST, TWO, TWO);;
    // The same check on the place list, so (r) or (r 3 4) is reported before car and cadr pick out
    // regs and n.
    if (!(((Fixnum)thread.execute(LENGTH, objREGS)).value == 2))
      thread.execute(ARG_COUNT_ERROR, DEFSETF, REGISTER_START, objREGS, REGS_N_ARGS, TWO, TWO);;
    LispObject newval;
    LispObject simplearrayregs = objREGS.car();;
    LispObject integerN = objREGS.cadr();;
    LispObject value = args.cadr();;
    newval = value;
    // For ((r 3) v) this yields (SETF (CAR (SVREF r 3)) v), built from new conses on each call.
    return new Cons(SETF, new Cons(new Cons(CAR, new Cons(new Cons(SVREF, new Cons(simplearrayregs, new Cons(integerN))))), new Cons(newval)));
  }
  public macs_tmpXKR57X1B_119() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#6?)"));
  }
}
