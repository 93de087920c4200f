package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_232 extends CompiledPrimitive
{
  final static Symbol ACCEPT_ACTION_SYMBOL = 
    Lisp.internInPackage("ACCEPT-ACTION", "YACC");

  public LispObject execute(LispObject object) 
  {
    return object.typep(ACCEPT_ACTION_SYMBOL);
  }

  public yacc_tmp4JWY8VE5_232()
  {
    super(Lisp.internInPackage("ACCEPT-ACTION-P", "YACC"),
          Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
}
