/*
 * Rewrites a one-argument call on a LABELS-NODE into a STRUCTURE-REF of slot 2, the slot the
 * jvm_632 reader is built for. execute receives the full form and checks for exactly one argument
 * after the operator. On a match it returns the expansion. Otherwise it builds an ARG-COUNT-ERROR
 * description naming LABELS-COMPILAND and returns the form as given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for LABELS-COMPILAND: expands into STRUCTURE-REF on slot 2 of a LABELS-NODE.
public final class jvm_634 extends CompiledPrimitive {
  public jvm_634() {
    super(NIL, readObjectFromString("(#340?)"));
  }

  /**
   * Slot index in the expansion, kept apart from the argument count held in ONE.
   */
  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol LABELS_NODE_SYM = internInPackage("LABELS-NODE","JVM");

  static final Symbol THE_SYM = Symbol.THE;

  static final Symbol STRUCTURE_REF_SYM = internInPackage("STRUCTURE-REF","SYSTEM");

  static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");

  /**
   * Both the lower and the upper argument count reported in the error description, matching
   * (INSTANCE).
   */
  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");

  static final LispObject LAMBDA_LIST_INSTANCE = readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");

  static final Symbol LABELS_COMPILAND_SYM = internInPackage("LABELS-COMPILAND","JVM");

  static final Symbol NAME_KEY = Keyword.NAME;

  static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;

  static final Symbol KIND_KEY = internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR_SYM = internInPackage("ARG-COUNT-ERROR","SYSTEM");

  static final Symbol LIST_SYM = Symbol.LIST;

  static final Symbol LENGTH_SYM = Symbol.LENGTH;

  @Override
  public final LispObject execute(LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    // For (LABELS-COMPILAND n) the cdr is (n) and LENGTH gives 1. Zero arguments give 0 and two
    // give 2, both going to the else branch.
    if (((Fixnum)thread.execute(LENGTH_SYM,arg.cdr())).value == 1) {
      final LispObject instance = arg.cadr();
      // Produces (STRUCTURE-REF (THE LABELS-NODE n) 2) from the single argument n.
      return new Cons(STRUCTURE_REF_SYM,
                      new Cons(new Cons(THE_SYM,
                                        new Cons(LABELS_NODE_SYM,
                                                 new Cons(instance))),
                               new Cons(TWO)));
    } else {
      // Wrong argument count: build the error description and leave the form unchanged.
      thread.execute(LIST_SYM, new LispObject[] {
                     ARG_COUNT_ERROR_SYM,KIND_KEY,DEFMACRO_SYM,
                     NAME_KEY,LABELS_COMPILAND_SYM,ARGUMENT_KEY,arg.cdr(),
                     LAMBDA_LIST_KEY,LAMBDA_LIST_INSTANCE,MINIMUM_KEY,
                     ONE,MAXIMUM_KEY,ONE});
      // The error list is not kept; thread._values is reset before returning the original form.
      thread._values = null;
      return arg;
    }
  }
}
