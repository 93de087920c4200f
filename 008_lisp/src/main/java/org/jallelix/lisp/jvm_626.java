/*
 * Rewrites a call whose arguments are a value and a LABELS-NODE instance into a STRUCTURE-SET of
 * slot 0 on that instance. execute receives the whole call form and counts the arguments after the
 * operator. With exactly two it builds and returns the new form. With any other count it builds an
 * ARG-COUNT-ERROR description list and hands back the original form as given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for (SETF LABELS-FORM): expands into STRUCTURE-SET on slot 0 of a LABELS-NODE.
public final class jvm_626 extends CompiledPrimitive {
  public jvm_626() {
    super(NIL, readObjectFromString("(#337?)"));
  }

  /**
   * Slot index written into the expansion, so every store built here targets slot 0 of the node.
   */
  static final LispInteger ZERO = Fixnum.constants[0];

  static final Symbol LABELS_NODE_SYM = internInPackage("LABELS-NODE","JVM");

  static final Symbol THE_SYM = Symbol.THE;

  static final Symbol STRUCTURE_SET_SYM = internInPackage("STRUCTURE-SET","SYSTEM");

  static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");

  /**
   * Used as both the :MINIMUM and the :MAXIMUM count in the error description, matching the two
   * names in the (VALUE INSTANCE) lambda list.
   */
  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");

  static final LispObject LAMBDA_LIST_VALUE_INSTANCE = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");

  static final LispObject SETF_LABELS_FORM = readObjectFromString("(SETF LABELS-FORM)");

  static final Symbol NAME_KEY = Keyword.NAME;

  static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;

  static final Symbol KIND_KEY = internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR_SYM = internInPackage("ARG-COUNT-ERROR","SYSTEM");

  static final Symbol LIST_SYM = Symbol.LIST;

  static final Symbol LENGTH_SYM = Symbol.LENGTH;

  @Override
  public final LispObject execute(LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    // arg is the whole form, so its cdr holds only the arguments. For (op v n) the cdr is (v n)
    // and LENGTH gives 2. Both (op v) and (op v n x) go to the else branch.
    if (((Fixnum)thread.execute(LENGTH_SYM,arg.cdr())).value == 2) {
      final LispObject value = arg.cadr();
      // The value is read first and the instance second, following the (VALUE INSTANCE) order.
      // arg.cdr().cadr() is the third element of the form.
      final LispObject instance = arg.cdr().cadr();
      // Produces (STRUCTURE-SET (THE LABELS-NODE n) 0 v), with the instance wrapped in THE so its
      // type is stated in the expansion.
      return new Cons(STRUCTURE_SET_SYM,
                      new Cons(new Cons(THE_SYM,
                                        new Cons(LABELS_NODE_SYM,
                                                 new Cons(instance))),
                               new Cons(ZERO,
                                        new Cons(value))));
    } else {
      // Wrong argument count: build the error description and leave the form unchanged.
      thread.execute(LIST_SYM, new LispObject[] {
                     ARG_COUNT_ERROR_SYM,KIND_KEY,DEFMACRO_SYM,
                     NAME_KEY,SETF_LABELS_FORM,ARGUMENT_KEY,arg.cdr(),
                     LAMBDA_LIST_KEY,LAMBDA_LIST_VALUE_INSTANCE,MINIMUM_KEY,
                     TWO,MAXIMUM_KEY,TWO});
      // The list built above is not kept; thread._values is reset before the untouched form is
      // returned.
      thread._values = null;
      return arg;
    }
  }
}
