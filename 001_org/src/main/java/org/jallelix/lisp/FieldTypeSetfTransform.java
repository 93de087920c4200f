/*
 * Compiles a call to (SETF FIELD-TYPE) inline. It takes the value first and the instance second,
 * as in the lambda list (VALUE INSTANCE), so ((SETF FIELD-TYPE) v f) becomes
 * (SYSTEM::STRUCTURE-SET (THE FIELD f) 1 v). That stores into the slot that
 * FieldTypeReaderTransform reads. Any other argument count builds a SYSTEM::ARG-COUNT-ERROR
 * description with a minimum and maximum of 2 and returns the form unchanged.
 */
package org.jallelix.lisp;

public final class FieldTypeSetfTransform extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol THE = Symbol.THE;

  static final Symbol FIELD = Lisp.internInPackage("FIELD", "FCDB");

  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  /**
   * Slot index used in the generated store, distinct from TWO, which here is only the required
   * argument count.
   */
  static final LispInteger ONE = Fixnum.constants[1];

  static final LispObject SETF_FIELD_TYPE = Lisp.readObjectFromString("(SETF FIELD-TYPE)");

  static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

  static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

  static final Symbol NAME_KEY = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  public LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();
    // The value and the instance together make two arguments. A one-argument form such as ((SETF
    // FIELD-TYPE) v) gives 1 and is left unchanged.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2) {
      // Wrong argument count: leave the form untransformed.
      thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, SETF_FIELD_TYPE, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, VALUE_INSTANCE_LAMBDA_LIST, MINIMUM_KEY, TWO, MAXIMUM_KEY, TWO });
        // Clears values left on the thread by the LIST call, so that only the returned form is
        // seen.
        thread._values = null;
        return form;
      } 
    // The value to store comes second in the form, directly after the operator.
    LispObject value = form.cadr();
    // The third element of the form is the FIELD instance.
    LispObject instance = form.cdr().cadr();
    // The result places the slot index before the value: (STRUCTURE-SET (THE FIELD f) 1 v).
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(FIELD, new Cons(instance))), new Cons(ONE, new Cons(value))));
  }
  
  public FieldTypeSetfTransform() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#27?)"));
  }
}
