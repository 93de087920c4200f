/*
 * Expands a one-argument macro call into a slot read on a WORKER-INFO structure. It checks that
 * the form has exactly one argument, then wraps that argument unevaluated in type declarations
 * around structure-ref of slot 1; for (m w) the result is (the function (structure-ref (the
 * worker-info w) 1)).
 */
package org.jallelix.lisp;

//(defmacro %%%%.worker-info.context (instance)
public final class classes_tmp1UPNPHSI_10 extends CompiledPrimitive
{
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  /**
   * Keyword :NAME, paired with the macro's symbol in the argument-count list.
   */
  static final Symbol NAME = Keyword.NAME;
  static final Symbol WORKER_INFO_CONTEXT_NAME = Lisp.internInPackage("%%%%.WORKER-INFO.CONTEXT", "LPARALLEL.KERNEL");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  /**
   * Used both as the expected argument count and as the slot index in the expansion.
   */
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  static final Symbol THE = Symbol.THE;
  static final Symbol FUNCTION = Symbol.FUNCTION;
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol WORKER_INFO = Lisp.internInPackage("WORKER-INFO", "LPARALLEL.KERNEL");
  static final Symbol LENGTH = Symbol.LENGTH;

  /**
   * Receives the whole macro form, operator included, so the single argument is the cadr and the
   * argument count is the length of the cdr: (m a) passes, while (m) and (m a b) do not.
   */
  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread=LispThread.currentThread();
    
    // (length (cdr form))
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
      // (list 'arg-count-error :kind 'defmacro :name '%%%%.worker-info.context
      // :argument (cdr form) :lambda-list '(instance) :minimum 1 :maximum 1)
      thread.execute
        (LIST, new LispObject[] {
         ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, WORKER_INFO_CONTEXT_NAME,
         ARGUMENT, form.cdr(), LAMBDA_LIST, INSTANCE_LIST, 
         MINIMUM_KEYWORD, ONE, MAXIMUM_KEYWORD, ONE});
      thread._values=null;
      return form;
    }
    
    // (cadr form)
    LispObject instance = form.cadr();
    
    // (structure-ref (the worker-info instance) 1)
    LispObject structure_ref_expr = 
      new Cons(STRUCTURE_REF, 
               new Cons
               (new Cons(THE, 
                         // (the worker-info instance)
                         new Cons(WORKER_INFO, 
                                  new Cons(instance))),
                // 1
                new Cons(ONE))); 

    // (function (structure-ref (the worker-info instance) 1))
    LispObject function_expr =
      new Cons
      (FUNCTION,
       new Cons
       (structure_ref_expr));

    // (the function (structure-ref (the worker-info instance) 1))
    return new Cons(THE, function_expr);
  }

  /**
   * Registers with NIL instead of a symbol name; the macro's own symbol appears only in the
   * argument-count list.
   */
  public classes_tmp1UPNPHSI_10()
  {
    super(NIL, Lisp.readObjectFromString("(#6?)"));
  }
}
