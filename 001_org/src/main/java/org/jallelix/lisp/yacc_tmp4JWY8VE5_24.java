/*
 * Source transform for setf forms of PRODUCTION-ACTION, which take the new value first and the
 * structure second. With exactly two arguments, it returns a STRUCTURE-SET of slot 3, with the
 * structure wrapped in a YACC::PRODUCTION type assertion. Any other count returns the form
 * unchanged.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_24 extends CompiledPrimitive 
{
  final static Symbol DEFMACRO_SYMBOL      = Symbol.DEFMACRO;
  final static Symbol THE_SYMBOL           = Symbol.THE;
  final static Symbol LIST_SYMBOL          = Symbol.LIST;
  final static Symbol LENGTH_SYMBOL        = Symbol.LENGTH;
  final static Symbol ARG_COUNT_ERROR      = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol KIND_KEYWORD         = Lisp.internKeyword("KIND");
  final static Symbol NAME_KEYWORD         = Keyword.NAME;
  final static LispObject SETF_PRODUCTION_ACTION_SPEC    = 
    Lisp.readObjectFromString("(SETF PRODUCTION-ACTION)");
  final static Symbol ARGUMENT_KEYWORD     = 
    Lisp.internKeyword("ARGUMENT");
  final static Symbol LAMBDA_LIST_KEYWORD  = 
    Lisp.internKeyword("LAMBDA-LIST");
  final static LispObject VALUE_INSTANCE_TYPE    = 
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  final static Symbol MINIMUM_KEYWORD      = Lisp.internKeyword("MINIMUM");
  final static LispInteger TWO             = Fixnum.constants[2];
  final static Symbol MAXIMUM_KEYWORD      = Lisp.internKeyword("MAXIMUM");
  final static Symbol STRUCTURE_SET        = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  final static Symbol PRODUCTION_SYMBOL    = Lisp.internInPackage("PRODUCTION", "YACC");
  /**
   * The slot index the expansion writes to.
   */
  final static LispInteger THREE           = Fixnum.constants[3];

  // expands (SETF (PRODUCTION-ACTION x) v) into a typed STRUCTURE-SET of slot 3
  public LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    Symbol value2;

    // (f v r) has a cdr of length 2 and is rewritten; (f v) or (f v r x) take this branch.
    if (((Fixnum) thread.execute(LENGTH_SYMBOL, 
                                 form.cdr())).value != 2)
      {
        value2 = LIST_SYMBOL;

        // Records the expected lambda list (VALUE INSTANCE) with a minimum and maximum of two,
        // along with the arguments actually given.
        LispObject[] value3list = new LispObject[]{
          ARG_COUNT_ERROR,
          KIND_KEYWORD,
          DEFMACRO_SYMBOL,
          NAME_KEYWORD,
          SETF_PRODUCTION_ACTION_SPEC,
          ARGUMENT_KEYWORD,
          form.cdr(), // cons
          LAMBDA_LIST_KEYWORD,
          VALUE_INSTANCE_TYPE,
          MINIMUM_KEYWORD,
          TWO,
          MAXIMUM_KEYWORD,
          TWO};

        thread.execute(value2, value3list);

        thread._values = null;
        // Returning the same form leaves the assignment as written.
        return form;
      }

    LispObject instance;

    // For (f v r), cadr is the new value v and the cadr of the cdr is the structure r.
    LispObject value = form.cadr();
    instance = form.cdr().cadr();

    // For (f v r) the result is (STRUCTURE-SET (THE PRODUCTION r) 3 v). The instance is checked
    // against PRODUCTION, and the value is stored without any assertion.
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE_SYMBOL, new Cons(PRODUCTION_SYMBOL, new Cons(instance))),
                             new Cons(THREE, new Cons(value))));
  }

  public yacc_tmp4JWY8VE5_24()
  {
    super(Lisp.NIL, 
          Lisp.readObjectFromString("(#8?)"));
  }
}
