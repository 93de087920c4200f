package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_234 extends CompiledPrimitive
{
  final static Symbol REDUCE_ACTION_SYMBOL = 
    Lisp.internInPackage("REDUCE-ACTION", "YACC");

  /**
   * REDUCE-ACTION-P predicate: returns the TYPEP result against YACC::REDUCE-ACTION, for any
   * object.
   */
  public LispObject execute(LispObject object) 
  {
    return object.typep(REDUCE_ACTION_SYMBOL);
  }

  public yacc_tmp4JWY8VE5_234()
  {
    super(Lisp.internInPackage("REDUCE-ACTION-P", "YACC"),
          Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
}
