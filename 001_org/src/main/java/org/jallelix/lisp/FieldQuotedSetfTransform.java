/*
 * Compiles a call to (SETF FIELD-QUOTED) inline. The form's arguments come value first, then
 * instance, matching the lambda list (VALUE INSTANCE). So ((SETF FIELD-QUOTED) v f) becomes
 * (SYSTEM::STRUCTURE-SET (THE FIELD f) 2 v), storing into the slot that the FIELD-QUOTED reader
 * reads. Any count other than two builds an ARG-COUNT-ERROR description with a minimum and maximum
 * of 2 and returns the form unchanged.
 */
package org.jallelix.lisp;

public final class FieldQuotedSetfTransform extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol FIELD = Lisp.internInPackage("FIELD", "FCDB");

  static final Symbol THE = Symbol.THE;

  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final LispObject SETF_FIELD_QUOTED = Lisp.readObjectFromString("(SETF FIELD-QUOTED)");

  static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

  static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

  static final Symbol NAME_KEY = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  public LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();
    // Exactly two arguments are required: ((SETF FIELD-QUOTED) v f) gives 2, while a form with
    // only v gives 1.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2) {
      // Wrong argument count: leave the form untransformed.
      thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, SETF_FIELD_QUOTED, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, VALUE_INSTANCE_LAMBDA_LIST, MINIMUM_KEY, TWO, MAXIMUM_KEY, TWO });
        // Clears values left on the thread by the LIST call, so that only the returned form is
        // seen.
        thread._values = null;
        return form;
      } 
    // The second element of the form is the new value.
    LispObject value = form.cadr();
    // The third element of the form is the instance whose slot is set.
    LispObject instance = form.cdr().cadr();
    // TWO here is slot index 2, placed before the value, which gives (STRUCTURE-SET (THE FIELD f)
    // 2 v).
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(FIELD, new Cons(instance))), new Cons(TWO, new Cons(value))));
  }
  
  public FieldQuotedSetfTransform() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#29?)"));
  }
}
