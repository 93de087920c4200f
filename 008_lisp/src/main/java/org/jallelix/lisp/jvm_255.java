/*
 * Registers jvm_256 as the source transform for (SETF VARIABLE-COMPILAND) by calling
 * SET-SOURCE-TRANSFORM. Stores to that slot can then compile to a direct STRUCTURE-SET.
 */
package org.jallelix.lisp;

// ============================================================
// function for registration of source-transform
// (SETF VARIABLE-COMPILAND)
// ============================================================
public final class jvm_255 extends CompiledPrimitive
{
    static final LispObject SETF_NAME =
      Lisp.readObjectFromString("(SETF VARIABLE-COMPILAND)");

    /**
     * The transformer is built once when this class loads and handed to each registration.
     */
    static final LispObject SETTER_FUNCTION = new jvm_256();

    @Override
    public final LispObject execute()
    {
      LispThread thread = LispThread.currentThread();
    {
      return thread.execute(SET_SOURCE_TRANSFORM,
		                       SETF_NAME, SETTER_FUNCTION);
    }

    }

    public jvm_255()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM =
      Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
