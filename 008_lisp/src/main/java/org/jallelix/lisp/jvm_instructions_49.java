/*
 * Expands a call form for (SETF INSTRUCTION-OPCODE) into a direct structure slot store. LENGTH on
 * the form's cdr gives the argument count. If the count is anything but two, an argument-count
 * description is built through LIST and the form is returned unchanged. Otherwise the new value
 * and the instance are pulled out and wrapped in a STRUCTURE-SET call on the JVM INSTRUCTION type.
 */
package org.jallelix.lisp;

public final class jvm_instructions_49 extends CompiledPrimitive
{
  /**
   * Slot index written by the expansion: the cached fixnum at position 0 of Fixnum.constants.
   */
  static final LispInteger INDEX = Fixnum.constants[0];

  static final Symbol INSTRUCTION = Lisp.internInPackage("INSTRUCTION", "JVM");

  static final Symbol THE = Symbol.THE;

  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  /**
   * Cached fixnum at position 2, used as both the minimum and the maximum argument count in the
   * description.
   */
  static final LispInteger ARG_COUNT = Fixnum.constants[2];

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  /**
   * Lambda list reported in the description. Value comes before instance, which is the order
   * execute reads the arguments in.
   */
  static final LispObject VALUE_INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final LispObject SETF_INSTRUCTION_OPCODE = Lisp.readObjectFromString("(SETF INSTRUCTION-OPCODE)");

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
         SETF_INSTRUCTION_OPCODE,
         ARGUMENT,
         form.cdr(),
         LAMBDA_LIST,
         VALUE_INSTANCE_LIST,
         MINIMUM,
         ARG_COUNT,
         MAXIMUM,
         ARG_COUNT
      });
      // Clears the thread's multiple-values record so the caller sees only the single returned
      // form.
      thread._values = null;
      return form;
    } else {
      // The value comes first, so for (op v x) cadr is v and the cadr of the cdr is x, which
      // yields (STRUCTURE-SET (THE INSTRUCTION x) INDEX v).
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

  public jvm_instructions_49()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#23?)"));
  }

}
