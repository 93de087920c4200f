/*
 * Expands a one-argument macro call into a boolean-typed read of slot 0 of a KERNEL structure.
 * After confirming the form has exactly one argument, it copies that argument unevaluated into
 * nested conses; (m k) becomes (the boolean (structure-ref (the kernel k) 0)). The kernel
 * accessors for slots 2 and 3 follow the same shape with other types.
 */
package org.jallelix.lisp;

//(defmacro %%%%.kernel.limiter-accept-task-p (instance)
public final class classes_tmp1UPNPHSI_101 extends CompiledPrimitive
{
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final Symbol LIMITER_ACCEPT_TASK_P_NAME = 
    Lisp.internInPackage("%%%%.KERNEL.LIMITER-ACCEPT-TASK-P", "LPARALLEL.KERNEL");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  /**
   * Expected argument count for both minimum and maximum, not a slot index here.
   */
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  static final Symbol THE = Symbol.THE;
  /**
   * Type wrapped around the whole slot read, so the expansion declares its result boolean.
   */
  static final Symbol BOOLEAN = Symbol.BOOLEAN;
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
  static final Symbol LENGTH = Symbol.LENGTH;
  /**
   * Slot index placed at the end of the structure-ref call.
   */
  static final LispInteger ZERO = Fixnum.constants[0];

  /**
   * form is the full call with the macro name at its car; only its cdr is counted and only its
   * cadr is used.
   */
  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread=LispThread.currentThread();
    
    // (length (cdr form))
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
      // (list 'arg-count-error :kind 'defmacro :name '%%%%.kernel.limiter-accept-task-p
      // :argument (cdr form) :lambda-list '(instance) :minimum 1 :maximum 1)
      thread.execute
        (LIST, new LispObject[] {
         ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, LIMITER_ACCEPT_TASK_P_NAME,
         ARGUMENT, form.cdr(), LAMBDA_LIST, INSTANCE_LIST, 
         MINIMUM_KEYWORD, ONE, MAXIMUM_KEYWORD, ONE});
      thread._values=null;
      return form;
    }
    
    // (cadr form)
    LispObject instance = form.cadr();
    
    // (structure-ref (the kernel instance) 0)
    LispObject structure_ref_expr = 
      new Cons(STRUCTURE_REF, 
               new Cons
               (new Cons(THE, 
                         // (the kernel instance)
                         new Cons(KERNEL, 
                                  new Cons(instance))),
                // 0
                new Cons(ZERO))); 

    // (the boolean (structure-ref (the kernel instance) 0))
    return new Cons
      (THE,
       new Cons
       (BOOLEAN,
        new Cons
        (structure_ref_expr)));
  }

  /**
   * Registered with NIL for a name; the symbol above is used only when describing a wrong argument
   * count.
   */
  public classes_tmp1UPNPHSI_101()
  {
    super(NIL, Lisp.readObjectFromString("(#73?)"));
  }
}
