/*
 * Rewrites a call form of %%%%.ptree.pending into a typed read of slot index 2. execute gets the
 * whole call form and counts the arguments in its cdr with length. On any count other than one it
 * builds an arg-count-error description list and hands back the form untouched. Otherwise it wraps
 * the single argument in (the ptree ...) and nests that inside structure-ref and (the integer
 * ...).
 */
package org.jallelix.lisp;

// Transform the call:
//   (%%%%.ptree.pending ptree)
// to:
//   (the integer (system:structure-ref (the ptree ptree) 2))

// Source transform for the reader
// %%%%.ptree.pending
public final class ptree_tmpP1QVPN7W_101 extends CompiledPrimitive {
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

  // internal symbol: %%%%.ptree.pending
  static final Symbol PENDING_SLOT =
    Lisp.internInPackage("%%%%.PTREE.PENDING", "LPARALLEL.PTREE");

  // ### :name
  static final Symbol NAME = Keyword.NAME;

  // ### :argument
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  // ### :lambda-list
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  /**
   * Lambda list named in the argument-count description: one required parameter, INSTANCE in
   * SYSTEM.
   */
  static final LispObject INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  // ### :minimum
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  /**
   * Used as both the minimum and the maximum argument count in the description, so only exactly
   * one argument passes.
   */
  static final LispInteger ONE = Fixnum.constants[1];

  // ### :maximum
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  // ### the
  static final Symbol THE = Symbol.THE;

  // ### integer
  static final Symbol INTEGER = Symbol.INTEGER;

  // ### structure-ref
  static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  // ### ptree
  static final Symbol PTREE =
    Lisp.internInPackage("PTREE", "LPARALLEL.PTREE");

  /**
   * Slot index put into the generated structure-ref call.
   */
  static final LispInteger TWO = Fixnum.constants[2];

  public ptree_tmpP1QVPN7W_101() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#40?)"));
  }

  @Override
  public LispObject execute(LispObject form) {
    // The length result is cast to Fixnum, so the count is taken from its value field.
    LispThread thread = LispThread.currentThread();
    // With a wrong argument count the form is returned unchanged.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
      // Builds a keyword list for the mismatch: kind defmacro, the operator name, the arguments
      // actually given, the expected lambda list, and the allowed range of 1 to 1.
      thread.execute(LIST, new LispObject[] {
                     ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, PENDING_SLOT,
                     ARGUMENT, form.cdr(),
                     LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                     MINIMUM, ONE, MAXIMUM, ONE});
      // Resets the thread's multiple-value state, so only the single returned form counts as the
      // result.
      thread._values = null;
      return form;
    }

    // Because the count is exactly one here, cadr is the sole argument.
    LispObject instance = form.cadr(); // STRUCTURE OBJECT
    // The list is built from the inside out: (2), then ((the ptree p) 2), then structure-ref in
    // front, then (the integer ...) around it; for (%%%%.ptree.pending p) the result reads slot 2
    // of p.
    return new Cons(THE,
                    new Cons(INTEGER,
                             new Cons(new Cons(STRUCTURE_REF,
                                               new Cons(new Cons(THE, new Cons(PTREE, new Cons(instance))),
                                                        new Cons(TWO))))));
  }
}
