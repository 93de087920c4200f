package org.jallelix.lisp;

/**
 * Registers jvm_216 as the source transform for the setf function name (SETF VARIABLE-INDEX),
 * which is a list, not a symbol.
 */
public final class jvm_215 extends CompiledPrimitive
{
  private static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  private static final LispObject SETF_VARIABLE_INDEX =
    Lisp.readObjectFromString("(SETF VARIABLE-INDEX)");

  private static final LispObject TRANSFORM = new jvm_216();

    public jvm_215()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_VARIABLE_INDEX,
                                              TRANSFORM);
  }
}
