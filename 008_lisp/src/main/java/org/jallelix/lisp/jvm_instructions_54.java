/*
 * Expands a call form for (SETF INSTRUCTION-ARGS) into a STRUCTURE-SET on the INSTRUCTION slot at
 * cached index 1, the same slot the INSTRUCTION-ARGS reader uses. A LENGTH check on the form's cdr
 * demands exactly two arguments. On a mismatch the code builds an argument-count description and
 * returns the original form as is.
 */
package org.jallelix.lisp;

public final class jvm_instructions_54 extends CompiledPrimitive
{
  /**
   * Slot index stored into: position 1 of Fixnum.constants, the same index used by the
   * INSTRUCTION-ARGS reader and its transform.
   */
  static final LispInteger INDEX = Fixnum.constants[1];

  static final Symbol INSTRUCTION = Lisp.internInPackage("INSTRUCTION", "JVM");

  static final Symbol THE = Symbol.THE;

  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  /**
   * Cached fixnum at position 2, used only as the minimum and maximum argument count.
   */
  static final LispInteger ARG_COUNT = Fixnum.constants[2];

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispObject VALUE_INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final LispObject SETF_INSTRUCTION_ARGS = Lisp.readObjectFromString("(SETF INSTRUCTION-ARGS)");

  static final Symbol NAME = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  static final Symbol LENGTH = Symbol.LENGTH;

  public LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2) {
      // Wrong argument count: build the error description and leave the form unexpanded.
      thread.execute( LIST, new LispObject[] {
         ARG_COUNT_ERROR,
         KIND,
         DEFMACRO,
         NAME,
         SETF_INSTRUCTION_ARGS,
         ARGUMENT,
         form.cdr(),
         LAMBDA_LIST,
         VALUE_INSTANCE_LIST,
         MINIMUM,
         ARG_COUNT,
         MAXIMUM,
         ARG_COUNT
      });
      // Clears multiple values so the caller receives only the unexpanded form.
      thread._values = null;
      return form;
    } else {
      // For (op v x) this reads v as the new value and x as the instance, yielding (STRUCTURE-SET
      // (THE INSTRUCTION x) 1 v).
      LispObject new_value = form.cadr();
      LispObject instance = form.cdr().cadr();
      return new Cons(STRUCTURE_SET,
       new Cons(new Cons(THE,
          new Cons(INSTRUCTION,
           new Cons(instance))),
       new Cons(INDEX,
        new Cons(new_value))));
    }
 }

  public jvm_instructions_54()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#25?)"));
  }

}
