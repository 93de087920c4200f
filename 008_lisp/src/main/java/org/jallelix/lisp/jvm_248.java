/*
 * Registers jvm_249 as the source transform for VARIABLE-USED-NON-LOCALLY-P through
 * SET-SOURCE-TRANSFORM and returns that call's result. Compiled calls to the reader can then be
 * rewritten as STRUCTURE-REF forms.
 */
package org.jallelix.lisp;

// ============================================================
// function for registration of source-transform
// VARIABLE-USED-NON-LOCALLY-P
// ============================================================
public final class jvm_248 extends CompiledPrimitive
{
    static final Symbol VARIABLE_USED_NON_LOCALLY_P =
      Lisp.internInPackage("VARIABLE-USED-NON-LOCALLY-P", "JVM");

    /**
     * A single transformer instance is created when this class loads, and each execute registers
     * that same object.
     */
    static final LispObject READER_FUNCTION = new jvm_249();

    @Override
    public final LispObject execute()
    {
      LispThread thread = LispThread.currentThread();
      return thread.execute(SET_SOURCE_TRANSFORM,

			               VARIABLE_USED_NON_LOCALLY_P, READER_FUNCTION);
    }

    public jvm_248()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM =
      Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
