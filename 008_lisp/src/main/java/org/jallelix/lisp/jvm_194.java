/*
 * Rewrites a one-argument call form into a read of slot 6 of a VARIABLE-INFO structure, giving
 * (STRUCTURE-REF (THE VARIABLE-INFO arg) 6). A form with any other number of arguments comes back
 * unchanged. Every symbol, the lambda list and the slot index are static fields set when the class
 * loads.
 */
package org.jallelix.lisp;

// ### set-source-transform 'variable-representation
// (instance) =>
// (system:structure-ref (the jvm::variable-info instance) 6)
public final class jvm_194 extends CompiledPrimitive
{
  /**
   * Slot index 6, the same index that jvm_192 uses to build the VARIABLE-REPRESENTATION reader.
   */
  final static LispInteger SLOT_INDEX = Fixnum.constants[0x6];

  @Override
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // Counts the arguments after the operator: (VARIABLE-REPRESENTATION v) has cdr (v) with length
    // 1. Two arguments give length 2, and the form is then returned unchanged.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
      Symbol list = LIST;
      // Holds ARG-COUNT-ERROR and six keyword/value pairs describing this DEFMACRO-style
      // transform, its arguments, its (INSTANCE) lambda list, and a count of 1 as both minimum and
      // maximum.
      LispObject[] errorArgs = new LispObject[13];
      errorArgs[0] = ARG_COUNT_ERROR;
      errorArgs[1] = KIND;
      errorArgs[2] = DEFMACRO;
      errorArgs[3] = NAME;
      errorArgs[4] = VARIABLE_REPRESENTATION;
      errorArgs[5] = ARGUMENT;
      errorArgs[6] = form.cdr();
      errorArgs[7] = LAMBDA_LIST;
      errorArgs[8] = INSTANCE_LAMBDA_LIST;
      errorArgs[9] = MINIMUM;
      errorArgs[10] = ARG_COUNT;
      errorArgs[11] = MAXIMUM;
      errorArgs[12] = ARG_COUNT;
      thread.execute(list, errorArgs);
      // Resets the thread's multiple-value state and returns the form as given.
      thread._values = null;
      return form;
    }
    LispObject variable = form.cadr();
    // (VARIABLE-REPRESENTATION v) becomes (STRUCTURE-REF (THE VARIABLE-INFO v) 6), built from the
    // innermost cons outward.
    return new Cons(STRUCTURE_REF, 
		    new Cons(new Cons(THE, 
				      new Cons(VARIABLE_INFO, 
					       new Cons(variable))), 
			     new Cons(SLOT_INDEX)));
  }

  public jvm_194() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#127?)"));
  }

  static final LispObject INSTANCE_LAMBDA_LIST
    = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol ARG_COUNT_ERROR
    = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final LispInteger ARG_COUNT = Fixnum.constants[0x1];
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final Symbol NAME = Keyword.NAME;
  static final Symbol THE = Symbol.THE;
  static final Symbol VARIABLE_REPRESENTATION
    = Lisp.internInPackage("VARIABLE-REPRESENTATION", "JVM");
  static final Symbol STRUCTURE_REF
    = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol VARIABLE_INFO
    = Lisp.internInPackage("VARIABLE-INFO", "JVM");
}
