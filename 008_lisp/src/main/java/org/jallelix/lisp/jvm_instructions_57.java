/*
 * Rewrites a one-argument INSTRUCTION-STACK call into a STRUCTURE-REF slot read. LENGTH on the
 * form's cdr must give exactly one. If it does not, an argument-count description is built through
 * LIST and the form is returned unchanged. Otherwise the argument is wrapped as (THE INSTRUCTION
 * arg) and read at slot index 2.
 */
package org.jallelix.lisp;

public final class jvm_instructions_57 extends CompiledPrimitive
{
  /**
   * Slot index 2, matching the index the INSTRUCTION-STACK reader is installed with.
   */
  static final LispInteger INDEX = Fixnum.constants[2];

  static final Symbol INSTRUCTION = Lisp.internInPackage("INSTRUCTION", "JVM");

  static final Symbol THE = Symbol.THE;

  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  /**
   * Position 1 of the cache, used only for the argument-count bounds, not as a slot index.
   */
  static final LispInteger ARG_COUNT = Fixnum.constants[1];

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol INSTRUCTION_STACK = Lisp.internInPackage("INSTRUCTION-STACK", "JVM");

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
         INSTRUCTION_STACK,
         ARGUMENT,
         form.cdr(),
         LAMBDA_LIST,
         INSTANCE_LAMBDA_LIST,
         MINIMUM,
         ARG_COUNT,
         MAXIMUM,
         ARG_COUNT
      });
      // Clears the thread's multiple-values record before the unexpanded form is returned.
      thread._values = null;
      return form;
    } else {
      // For (INSTRUCTION-STACK x) this yields (STRUCTURE-REF (THE INSTRUCTION x) 2).
      LispObject instance = form.cadr();
      return new Cons(STRUCTURE_REF,
       new Cons(new Cons(THE,
          new Cons(INSTRUCTION,
           new Cons(instance))),
       new Cons(INDEX)));
    }
 }

  public jvm_instructions_57()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#26?)"));
  }

}
