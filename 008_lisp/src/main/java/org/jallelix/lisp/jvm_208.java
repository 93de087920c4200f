package org.jallelix.lisp;

/**
 * Registers jvm_209 as the source transform for VARIABLE-BINDING-REGISTER, so call forms are
 * rewritten into direct slot reads.
 */
public final class jvm_208 extends CompiledPrimitive
{
  private static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  private static final Symbol VARIABLE_BINDING_REGISTER =
    Lisp.internInPackage("VARIABLE-BINDING-REGISTER", "JVM");

  private static final LispObject TRANSFORM =
    new jvm_209();

    public jvm_208()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, VARIABLE_BINDING_REGISTER, TRANSFORM);
  }
}
