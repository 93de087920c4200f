package org.jallelix.lisp;

// Transform the call:
//   ((setf %%%%.ptree.pending) value ptree)
// to:
//   (system:structure-set (the ptree ptree) 2 value)

// Source transform for the writer
// (setf %%%%.ptree.pending)
public final class ptree_tmpP1QVPN7W_103 extends CompiledPrimitive {
  // ### length
  static final Symbol LENGTH = Symbol.LENGTH;

  // ### list
  static final Symbol LIST = Symbol.LIST;

  // ### arg-count-error
  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  // ### :kind
  static final Symbol KIND = Lisp.internKeyword("KIND");

  // ### defmacro
  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  // ### :name
  static final Symbol NAME = Keyword.NAME;

  // internal symbol: (setf %%%%.ptree.pending)
  static final LispObject SETF_PENDING_SLOT =
    Lisp.readObjectFromString("(SETF %%%%.PTREE.PENDING)");

  // ### :argument
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  // ### :lambda-list
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  // ### :minimum
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  /**
   * Serves two roles: the required argument count (value and instance) and the slot index of
   * %%%%.ptree.pending in the expansion.
   */
  static final LispInteger TWO = Fixnum.constants[2];

  // ### :maximum
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  // ### structure-set
  static final Symbol STRUCTURE_SET =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  // ### the
  static final Symbol THE = Symbol.THE;

  // ### ptree
  static final Symbol PTREE =
    Lisp.internInPackage("PTREE", "LPARALLEL.PTREE");

  public ptree_tmpP1QVPN7W_103() {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#41?)"));
  }

  @Override
  public LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();
    // With a wrong argument count the form is returned unchanged.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2) {
      // Describes the mismatch: the expected lambda list (VALUE INSTANCE), exactly two arguments,
      // and the arguments actually supplied.
      thread.execute(LIST, new LispObject[] {
                     ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                     SETF_PENDING_SLOT, ARGUMENT, form.cdr(),
                     LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
                     MINIMUM, TWO, MAXIMUM, TWO});
      // Clears the values left by the LIST call, so the caller sees FORM alone.
      thread._values = null;
      return form;
    }

    // The new value comes first and the instance second, matching (VALUE INSTANCE); for ((setf
    // ...) v p), v is the value and p the instance.
    LispObject value = form.cadr();    // NEW VALUE
    LispObject instance = form.cdr().cadr(); // STRUCTURE OBJECT
    // STRUCTURE-SET takes the instance, then the index, then the value, which reverses the order
    // of the incoming call.
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE, new Cons(PTREE, new Cons(instance))),
                             new Cons(TWO, new Cons(value))));
  }
}
