package org.jallelix.lisp;

/**
 * Registers jvm_214 as the source transform for VARIABLE-INDEX, so call forms are rewritten into
 * direct slot reads.
 */
public final class jvm_213 extends CompiledPrimitive
{
  private static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  private static final Symbol VARIABLE_INDEX =
    Lisp.internInPackage("VARIABLE-INDEX", "JVM");

  private static final LispObject TRANSFORM = new jvm_214();

    public jvm_213()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, VARIABLE_INDEX, TRANSFORM);
  }
}
