/*
 * Source transform for calls of the form (REDUCE-ACTION-SYMBOL x). It counts the arguments after
 * the operator. With exactly one, it returns a new form that reads slot 0 of x, with THE
 * assertions that x is a YACC::REDUCE-ACTION and that the result is a symbol. With any other count
 * it returns the form unchanged.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_237 extends CompiledPrimitive
{
  final static Symbol DEFMACRO_SYMBOL      = Symbol.DEFMACRO;
  final static Symbol THE_SYMBOL           = Symbol.THE;
  final static Symbol SYMBOL_TYPE          = Symbol.SYMBOL;
  final static Symbol LIST_SYMBOL          = Symbol.LIST;
  final static Symbol LENGTH_SYMBOL        = Symbol.LENGTH;
  final static Symbol ARG_COUNT_ERROR      = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol KIND_KEYWORD         = Lisp.internKeyword("KIND");
  final static Symbol NAME_KEYWORD         = Keyword.NAME;
  final static Symbol REDUCE_ACTION_SYMBOL_NAME = 
    Lisp.internInPackage("REDUCE-ACTION-SYMBOL", "YACC");
  final static Symbol ARGUMENT_KEYWORD     = 
    Lisp.internKeyword("ARGUMENT");
  final static Symbol LAMBDA_LIST_KEYWORD  = 
    Lisp.internKeyword("LAMBDA-LIST");
  final static LispObject INSTANCE_TYPE    = 
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  final static Symbol MINIMUM_KEYWORD      = Lisp.internKeyword("MINIMUM");
  final static LispInteger ONE             = Fixnum.constants[1];
  final static Symbol MAXIMUM_KEYWORD      = Lisp.internKeyword("MAXIMUM");
  final static Symbol STRUCTURE_REF        = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  final static Symbol REDUCE_ACTION        = Lisp.internInPackage("REDUCE-ACTION", "YACC");
  final static LispInteger ZERO = Fixnum.constants[0];

  // expands (REDUCE-ACTION-SYMBOL x) into a typed STRUCTURE-REF of slot 0
  public LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    Symbol value2;

    // LENGTH of the cdr counts the arguments: (REDUCE-ACTION-SYMBOL a) gives 1 and goes on to the
    // rewrite, while zero or two arguments enter this branch. The cast assumes the length comes
    // back as a fixnum.
    if (((Fixnum) thread.execute(LENGTH_SYMBOL, form.cdr())).value != 1)
      {
        value2 = LIST_SYMBOL;

        // Pairs keywords with the mismatch details: the operator kind and name, the actual
        // arguments, the expected lambda list, and a minimum and maximum of one.
        LispObject[] value3list = new LispObject[]{
          ARG_COUNT_ERROR,
          KIND_KEYWORD,
          DEFMACRO_SYMBOL,
          NAME_KEYWORD,
          REDUCE_ACTION_SYMBOL_NAME,
          ARGUMENT_KEYWORD,
          form.cdr(), // cons
          LAMBDA_LIST_KEYWORD,
          INSTANCE_TYPE,
          MINIMUM_KEYWORD,
          ONE,
          MAXIMUM_KEYWORD,
          ONE};

        thread.execute(value2, value3list);

        thread._values = null;
        // Returning the same form object leaves the original call as written.
        return form;
      }

    // cadr is the single argument, the expression that yields the structure.
    LispObject instance = form.cadr();

    // For (REDUCE-ACTION-SYMBOL r), this builds (THE SYMBOL (STRUCTURE-REF (THE REDUCE-ACTION r)
    // 0)).
    return new Cons(THE_SYMBOL,
                    new Cons(SYMBOL_TYPE,
                             new Cons(new Cons(STRUCTURE_REF,
                                               new Cons(new Cons(THE_SYMBOL,
                                                                 new Cons(REDUCE_ACTION, new Cons(instance))),
                                                        new Cons(ZERO))))));
  }

  public yacc_tmp4JWY8VE5_237()
  {
    super(Lisp.NIL, 
          Lisp.readObjectFromString("(#62?)"));
  }
}
