/*
 * Rewrites a call carrying a value and a LABELS-NODE instance into a STRUCTURE-SET of slot 1,
 * pairing with the jvm_629 reader expansion of the same slot. execute inspects the whole call
 * form. Exactly two arguments yield the new form. Any other count builds an ARG-COUNT-ERROR
 * description naming (SETF LABELS-CHILDREN) and returns the form unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for (SETF LABELS-CHILDREN): expands into STRUCTURE-SET on slot 1 of a LABELS-NODE.
public final class jvm_631 extends CompiledPrimitive {
  public jvm_631() {
    super(NIL, readObjectFromString("(#339?)"));
  }

  /**
   * Slot index in the expansion; the argument-count limits use TWO instead.
   */
  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol LABELS_NODE_SYM = internInPackage("LABELS-NODE","JVM");

  static final Symbol THE_SYM = Symbol.THE;

  static final Symbol STRUCTURE_SET_SYM = internInPackage("STRUCTURE-SET","SYSTEM");

  static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");

  /**
   * Serves as both :MINIMUM and :MAXIMUM in the error description, one count for each name in
   * (VALUE INSTANCE).
   */
  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");

  static final LispObject LAMBDA_LIST_VALUE_INSTANCE = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");

  static final LispObject SETF_LABELS_CHILDREN = readObjectFromString("(SETF LABELS-CHILDREN)");

  static final Symbol NAME_KEY = Keyword.NAME;

  static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;

  static final Symbol KIND_KEY = internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR_SYM = internInPackage("ARG-COUNT-ERROR","SYSTEM");

  static final Symbol LIST_SYM = Symbol.LIST;

  static final Symbol LENGTH_SYM = Symbol.LENGTH;

  @Override
  public final LispObject execute(LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    // For (op v n) the argument list after the operator is (v n), so LENGTH gives 2. One or three
    // arguments give 1 or 3 and take the else branch.
    if (((Fixnum)thread.execute(LENGTH_SYM,arg.cdr())).value == 2) {
      final LispObject value = arg.cadr();
      // The new value is the second element of the form and the instance the third, the order of
      // the (VALUE INSTANCE) lambda list.
      final LispObject instance = arg.cdr().cadr();
      // Produces (STRUCTURE-SET (THE LABELS-NODE n) 1 v), writing the slot that LABELS-CHILDREN
      // reads.
      return new Cons(STRUCTURE_SET_SYM,
                      new Cons(new Cons(THE_SYM,
                                        new Cons(LABELS_NODE_SYM,
                                                 new Cons(instance))),
                               new Cons(ONE,
                                        new Cons(value))));
    } else {
      // Wrong argument count: build the error description and leave the form unchanged.
      thread.execute(LIST_SYM, new LispObject[] {
                     ARG_COUNT_ERROR_SYM,KIND_KEY,DEFMACRO_SYM,
                     NAME_KEY,SETF_LABELS_CHILDREN,ARGUMENT_KEY,arg.cdr(),
                     LAMBDA_LIST_KEY,LAMBDA_LIST_VALUE_INSTANCE,MINIMUM_KEY,
                     TWO,MAXIMUM_KEY,TWO});
      // The description list is dropped; thread._values is reset and the form comes back
      // untouched.
      thread._values = null;
      return arg;
    }
  }
}
