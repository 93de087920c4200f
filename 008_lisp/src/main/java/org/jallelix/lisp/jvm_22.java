package org.jallelix.lisp;

/**
 * Registers jvm_23 as the source transform for ABCL-CLASS-FILE-SUPERCLASS, so call forms are
 * rewritten at compile time.
 */
public final class jvm_22 extends CompiledPrimitive
{
  private static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  private static final Symbol ABCL_CLASS_FILE_SUPERCLASS =
    Lisp.internInPackage("ABCL-CLASS-FILE-SUPERCLASS", "JVM");

  private static final LispObject TRANSFORM =
    new jvm_23();

    public jvm_22()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, ABCL_CLASS_FILE_SUPERCLASS, TRANSFORM);
  }
}
