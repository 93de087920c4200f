package org.jallelix.lisp;

/**
 * Registers jvm_219 as the source transform for VARIABLE-CLOSURE-INDEX, so call forms become
 * direct slot reads.
 */
public final class jvm_218 extends CompiledPrimitive
{
  private static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  private static final Symbol VARIABLE_CLOSURE_INDEX =
    Lisp.internInPackage("VARIABLE-CLOSURE-INDEX", "JVM");

  private static final LispObject TRANSFORM =
    new jvm_219();

    public jvm_218()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, VARIABLE_CLOSURE_INDEX, TRANSFORM);
  }
}
