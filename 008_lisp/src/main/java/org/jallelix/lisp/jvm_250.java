/*
 * Registers jvm_251 as the source transform for the setter name (SETF VARIABLE-USED-NON-LOCALLY-P)
 * by calling SET-SOURCE-TRANSFORM. Stores to that slot can then compile to STRUCTURE-SET.
 */
package org.jallelix.lisp;

// ============================================================
// function for registration of source-transform
// (SETF VARIABLE-USED-NON-LOCALLY-P)
// ============================================================
public final class jvm_250 extends CompiledPrimitive
{
    static final LispObject SETF_NAME =
      Lisp.readObjectFromString("(SETF VARIABLE-USED-NON-LOCALLY-P)");

    /**
     * The transformer is built once when this class loads and is passed unchanged to every
     * registration.
     */
    static final LispObject SETTER_FUNCTION = new jvm_251();

    @Override
    public final LispObject execute()
    {
      LispThread thread = LispThread.currentThread();
    {
      return thread.execute(SET_SOURCE_TRANSFORM,
		                       SETF_NAME, SETTER_FUNCTION);
    }

    }

    public jvm_250()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM =
      Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
