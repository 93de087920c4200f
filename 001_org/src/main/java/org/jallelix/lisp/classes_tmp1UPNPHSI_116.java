/*
 * Expands a one-argument macro call into a read of slot 3 of a KERNEL structure, declared as
 * SCHEDULER. It checks that the form holds exactly one argument and then builds the expansion from
 * fresh conses, leaving the argument form unevaluated; (m k) yields (the scheduler (structure-ref
 * (the kernel k) 3)).
 */
package org.jallelix.lisp;

//(defmacro %%%%.kernel.scheduler (instance)
public final class classes_tmp1UPNPHSI_116 extends CompiledPrimitive
{
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final Symbol SCHEDULER_KERNEL_NAME =
    Lisp.internInPackage("%%%%.KERNEL.SCHEDULER", "LPARALLEL.KERNEL");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  /**
   * Lambda list given in the argument-count description, read once when the class is initialized.
   */
  static final LispObject INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  static final Symbol THE = Symbol.THE;
  /**
   * Type name for the result, interned in the same package as KERNEL.
   */
  static final Symbol SCHEDULER = 
    Lisp.internInPackage("SCHEDULER", "LPARALLEL.KERNEL");
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
  static final Symbol LENGTH = Symbol.LENGTH;
  /**
   * Slot index; the neighbouring kernel expanders use 0 for the boolean and 2 for the fixnum.
   */
  static final LispInteger THREE = Fixnum.constants[3];

  /**
   * Counts (cdr form), so only the argument list is measured: (m k) has length 1, while (m) and (m
   * k j) fail the check.
   */
  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread=LispThread.currentThread();
    
    // (length (cdr form))
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
      // (list 'arg-count-error :kind 'defmacro :name '%%%%.kernel.scheduler
      // :argument (cdr form) :lambda-list '(instance) :minimum 1 :maximum 1)
      thread.execute
        (LIST, new LispObject[] {
         ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SCHEDULER_KERNEL_NAME,
         ARGUMENT, form.cdr(), LAMBDA_LIST, INSTANCE_LIST, 
         MINIMUM_KEYWORD, ONE, MAXIMUM_KEYWORD, ONE});
      thread._values=null;
      return form;
    }
    
    // (cadr form)
    LispObject instance = form.cadr();
    
    // (structure-ref (the kernel instance) 3)
    LispObject structure_ref_expr = 
      new Cons(STRUCTURE_REF, 
               new Cons
               (new Cons(THE, 
                         // (the kernel instance)
                         new Cons(KERNEL, 
                                  new Cons(instance))),
                // 3
                new Cons(THREE))); 

    // (the scheduler (structure-ref (the kernel instance) 3))
    return new Cons
      (THE,
       new Cons
       (SCHEDULER,
        new Cons
        (structure_ref_expr)));
  }

  /**
   * Passes NIL as its name to CompiledPrimitive.
   */
  public classes_tmp1UPNPHSI_116()
  {
    super(NIL, Lisp.readObjectFromString("(#79?)"));
  }
}
