/*
 * Rewrites a one-argument INSTRUCTION-ARGS call into a STRUCTURE-REF slot read. LENGTH on the
 * form's cdr gives the argument count. If it is not exactly one, an argument-count description is
 * built through LIST and the form is returned unchanged. Otherwise the single argument is wrapped
 * as (THE INSTRUCTION arg) and paired with the slot index.
 */
package org.jallelix.lisp;

public final class jvm_instructions_52 extends CompiledPrimitive
{
  static final Symbol INSTRUCTION = Lisp.internInPackage("INSTRUCTION", "JVM");

  static final Symbol THE = Symbol.THE;

  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  /**
   * Used twice: as both bounds in the argument-count description, and as the slot index in the
   * expansion. That index matches the one the INSTRUCTION-ARGS reader is installed with.
   */
  static final LispInteger ARG_COUNT = Fixnum.constants[1];

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol INSTRUCTION_ARGS = Lisp.internInPackage("INSTRUCTION-ARGS", "JVM");

  static final Symbol NAME = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  static final Symbol LENGTH = Symbol.LENGTH;

  public LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
      // Wrong argument count: build the error description and leave the form unexpanded.
      thread.execute( LIST, new LispObject[] {
         ARG_COUNT_ERROR,
         KIND,
         DEFMACRO,
         NAME,
         INSTRUCTION_ARGS,
         ARGUMENT,
         form.cdr(),
         LAMBDA_LIST,
         INSTANCE_LAMBDA_LIST,
         MINIMUM,
         ARG_COUNT,
         MAXIMUM,
         ARG_COUNT
      });
      // Clears the thread's multiple-values record so only the returned form reaches the caller.
      thread._values = null;
      return form;
    } else {
      // For (INSTRUCTION-ARGS x) this yields (STRUCTURE-REF (THE INSTRUCTION x) 1), where 1 is the
      // cached fixnum in ARG_COUNT.
      LispObject instance = form.cadr();
      return new Cons(STRUCTURE_REF,
       new Cons(new Cons(THE,
          new Cons(INSTRUCTION,
           new Cons(instance))),
       new Cons(ARG_COUNT)));
    }
 }

  public jvm_instructions_52()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#24?)"));
  }

}
