/*
 * Rewrites a two-argument setf call form into a write to slot 4 of a VARIABLE-INFO structure,
 * giving (STRUCTURE-SET (THE VARIABLE-INFO instance) 4 value). The new value comes first in the
 * call and last in the expansion. A form with any other number of arguments comes back unchanged.
 */
package org.jallelix.lisp;

// ### set-source-transform '(setf variable-ignore-p)
// (value instance) =>
// (system:structure-set (the jvm::variable-info instance)
//                       4
//                       value)
public final class jvm_186 extends CompiledPrimitive
{
  /**
   * Slot index 4 placed between the typed instance and the value in the generated STRUCTURE-SET
   * form.
   */
  final static LispInteger SLOT_INDEX = Fixnum.constants[0x4];

  @Override
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // Exactly two arguments are required: for (F val inst) the cdr is (val inst) with length 2.
    // One or three arguments fail this test.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2) {
      Symbol list = LIST;
      // Same thirteen-element layout as the one-argument transforms, but it names the setf
      // function and the (VALUE INSTANCE) lambda list, with minimum and maximum both 2.
      LispObject[] errorArgs = new LispObject[13];
      errorArgs[0] = ARG_COUNT_ERROR;
      errorArgs[1] = KIND;
      errorArgs[2] = DEFMACRO;
      errorArgs[3] = NAME;
      errorArgs[4] = SETF_VARIABLE_IGNORE_P;
      errorArgs[5] = ARGUMENT;
      errorArgs[6] = form.cdr();
      errorArgs[7] = LAMBDA_LIST;
      errorArgs[8] = VALUE_INSTANCE_LAMBDA_LIST;
      errorArgs[9] = MINIMUM;
      errorArgs[10] = ARG_COUNT;
      errorArgs[11] = MAXIMUM;
      errorArgs[12] = ARG_COUNT;
      thread.execute(list, errorArgs);
      // Resets the thread's multiple-value state and returns the form unchanged.
      thread._values = null;
      return form;
    }
    LispObject value = form.cadr();
    // The second argument is the instance: for (F val inst) the cdr is (val inst), so cadr gives
    // val and cdr().cadr() gives inst.
    LispObject instance = form.cdr().cadr();
    // Result for (F val inst): (STRUCTURE-SET (THE VARIABLE-INFO inst) 4 val), so the arguments
    // are reordered so that the instance comes first and the value last.
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE, new Cons(VARIABLE_INFO, new Cons(instance))),
                             new Cons(SLOT_INDEX, new Cons(value))));
  }

  public jvm_186() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#124?)"));
  }

  static final LispObject VALUE_INSTANCE_LAMBDA_LIST
    = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final LispInteger ARG_COUNT = Fixnum.constants[0x2];
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final Symbol NAME = Keyword.NAME;
  static final Symbol THE = Symbol.THE;
  static final LispObject SETF_VARIABLE_IGNORE_P = Lisp.readObjectFromString("(SETF VARIABLE-IGNORE-P)");
  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol VARIABLE_INFO = Lisp.internInPackage("VARIABLE-INFO", "JVM");
}
