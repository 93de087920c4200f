package org.jallelix.lisp;

// Transform the call:
//   (%%%%.ptree.lock ptree)
// to:
//   (system:structure-ref (the ptree ptree) 3)

// Source transform for the reader
// %%%%.ptree.lock
public final class ptree_tmpP1QVPN7W_106 extends CompiledPrimitive {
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

  // internal symbol: %%%%.ptree.lock
  static final Symbol LOCK_SLOT =
    Lisp.internInPackage("%%%%.PTREE.LOCK", "LPARALLEL.PTREE");

  // ### :name
  static final Symbol NAME = Keyword.NAME;

  // ### :argument
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  // ### :lambda-list
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  // ### :minimum
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispInteger ONE = Fixnum.constants[1];

  // ### :maximum
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  // ### the
  static final Symbol THE = Symbol.THE;

  // ### structure-ref
  static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  // ### ptree
  static final Symbol PTREE =
    Lisp.internInPackage("PTREE", "LPARALLEL.PTREE");

  // SLOT INDEX of %%%%.ptree.lock
  static final LispInteger THREE = Fixnum.constants[3];

  public ptree_tmpP1QVPN7W_106() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#42?)"));
  }

  @Override
  public LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();
    // With a wrong argument count the form is returned unchanged.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
      // Describes the mismatch: the expected lambda list (INSTANCE), exactly one argument, and the
      // arguments actually supplied.
      thread.execute(LIST, new LispObject[] {
                     ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, LOCK_SLOT,
                     ARGUMENT, form.cdr(),
                     LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                     MINIMUM, ONE, MAXIMUM, ONE});
      // Clears the values left by the LIST call, so the caller sees FORM alone.
      thread._values = null;
      return form;
    }

    // Any form is accepted as the instance. Its type is only declared by the THE wrapper below.
    LispObject instance = form.cadr(); // STRUCTURE OBJECT
    // Unlike the pending reader, this adds no (the integer ...) wrapper, so the slot value carries
    // no declared type.
    return new Cons(STRUCTURE_REF,
                    new Cons(new Cons(THE, new Cons(PTREE, new Cons(instance))),
                             new Cons(THREE)));
  }
}
