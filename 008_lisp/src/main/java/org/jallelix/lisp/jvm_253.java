/*
 * Registers jvm_254 as the source transform for VARIABLE-COMPILAND through SET-SOURCE-TRANSFORM
 * and returns that call's result. Compiled calls can then become direct STRUCTURE-REF forms.
 */
package org.jallelix.lisp;

// ============================================================
// function for registration of source-transform
// VARIABLE-COMPILAND
// ============================================================
public final class jvm_253 extends CompiledPrimitive
{
    static final Symbol VARIABLE_COMPILAND =
      Lisp.internInPackage("VARIABLE-COMPILAND", "JVM");

    /**
     * A single jvm_254 instance is created when this class loads and shared by each execute.
     */
    static final LispObject READER_FUNCTION = new jvm_254();

    @Override
    public final LispObject execute()
    {
      LispThread thread = LispThread.currentThread();
      return thread.execute(SET_SOURCE_TRANSFORM,

			               VARIABLE_COMPILAND, READER_FUNCTION);
    }

    public jvm_253()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM =
      Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
