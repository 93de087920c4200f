package org.jallelix.lisp;

/**
 * Registers jvm_211 as the source transform for the setf function name (SETF
 * VARIABLE-BINDING-REGISTER), a list rather than a symbol.
 */
public final class jvm_210 extends CompiledPrimitive
{
  private static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  private static final LispObject SETF_VARIABLE_BINDING_REGISTER =
    Lisp.readObjectFromString("(SETF VARIABLE-BINDING-REGISTER)");

  private static final LispObject TRANSFORM =
    new jvm_211();

    public jvm_210()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_VARIABLE_BINDING_REGISTER,
                                              TRANSFORM);
  }
}
