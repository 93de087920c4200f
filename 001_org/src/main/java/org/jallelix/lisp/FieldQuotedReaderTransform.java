/*
 * Compiles a call to FIELD-QUOTED inline. A form with exactly one argument, such as (FIELD-QUOTED
 * f), becomes (SYSTEM::STRUCTURE-REF (THE FIELD f) 2), reading the same slot as the reader
 * installed by FieldQuotedFunctionInstaller. With any other argument count it builds a
 * SYSTEM::ARG-COUNT-ERROR description, with the lambda list (INSTANCE) and a minimum and maximum
 * of 1, and returns the form unchanged. FieldQuotedSourceInstaller registers this transform.
 */
package org.jallelix.lisp;

public final class FieldQuotedReaderTransform extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol FIELD = Lisp.internInPackage("FIELD", "FCDB");

  static final Symbol THE = Symbol.THE;

  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

  static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

  static final Symbol FIELD_QUOTED = Lisp.internInPackage("FIELD-QUOTED", "FCDB");

  static final Symbol NAME_KEY = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  public LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();
    // Counts only the arguments: (FIELD-QUOTED f) gives 1, and (FIELD-QUOTED) gives 0, which takes
    // the branch below.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
      // Wrong argument count: leave the form untransformed.
      thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, FIELD_QUOTED, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, INSTANCE_LAMBDA_LIST, MINIMUM_KEY, ONE, MAXIMUM_KEY, ONE });
        // Clears values left on the thread by the LIST call, so that only the returned form is
        // seen.
        thread._values = null;
        return form;
      } 
    LispObject instance = form.cadr();
    // TWO here is the slot index, not an argument count. The result is (STRUCTURE-REF (THE FIELD
    // f) 2).
    return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(FIELD, new Cons(instance))), new Cons(TWO)));
  }
  
  public FieldQuotedReaderTransform() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#28?)"));
  }
}
