/*
 * Expands a one-argument macro call into a fixnum-typed read of slot 2 of a KERNEL structure. The
 * single argument is checked by counting the cdr of the macro form, then embedded without
 * evaluation; (m k) expands to (the fixnum (structure-ref (the kernel k) 2)).
 */
package org.jallelix.lisp;

//(defmacro %%%%.kernel.limiter-count (instance)
public final class classes_tmp1UPNPHSI_111 extends CompiledPrimitive
{
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final Symbol LIMITER_COUNT_NAME = Lisp.internInPackage("%%%%.KERNEL.LIMITER-COUNT", "LPARALLEL.KERNEL");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  static final Symbol THE = Symbol.THE;
  /**
   * Declared type of the slot value in the expansion.
   */
  static final Symbol FIXNUM = Symbol.FIXNUM;
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
  static final Symbol LENGTH = Symbol.LENGTH;
  /**
   * Slot index for the count; the sibling expanders use 0 and 3 on the same structure.
   */
  static final LispInteger TWO = Fixnum.constants[2];

  /**
   * The argument is the entire form; for (m k) the length of (k) is 1, so expansion proceeds,
   * while (m) gives 0 and takes the other branch.
   */
  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread=LispThread.currentThread();
    
    // (length (cdr form))
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
      // (list 'arg-count-error :kind 'defmacro :name '%%%%.kernel.limiter-count
      // :argument (cdr form) :lambda-list '(instance) :minimum 1 :maximum 1)
      thread.execute
        (LIST, new LispObject[] {
         ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, LIMITER_COUNT_NAME,
         ARGUMENT, form.cdr(), LAMBDA_LIST, INSTANCE_LIST, 
         MINIMUM_KEYWORD, ONE, MAXIMUM_KEYWORD, ONE});
      thread._values=null;
      return form;
    }
    
    // (cadr form)
    LispObject instance = form.cadr();
    
    // (structure-ref (the kernel instance) 2)
    LispObject structure_ref_expr = 
      new Cons(STRUCTURE_REF, 
               new Cons
               (new Cons(THE, 
                         // (the kernel instance)
                         new Cons(KERNEL, 
                                  new Cons(instance))),
                // 2
                new Cons(TWO))); 

    // (the fixnum (structure-ref (the kernel instance) 2))
    return new Cons
      (THE,
       new Cons
       (FIXNUM,
        new Cons
        (structure_ref_expr)));
  }

  /**
   * Constructed with NIL in place of a name.
   */
  public classes_tmp1UPNPHSI_111()
  {
    super(NIL, Lisp.readObjectFromString("(#77?)"));
  }
}
