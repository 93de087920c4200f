/*
 * Makes a slot reader for slot SLOT_INDEX of ABCL-CLASS-FILE, then binds it as the global function
 * of ABCL-CLASS-FILE-PATHNAME. The reader has to exist before %SET-SYMBOL-FUNCTION is called,
 * because that call receives it as its argument.
 */
package org.jallelix.lisp;

public final class jvm_46 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol ABCL_CLASS_FILE_PATHNAME = Lisp.internInPackage("ABCL-CLASS-FILE-PATHNAME", "JVM");
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger SLOT_INDEX = Fixnum.constants[8];
    static final Symbol ABCL_CLASS_FILE = Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, ABCL_CLASS_FILE);
        // Resets the thread's multiple-value state left by the reader-making call before the next
        // call runs.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, ABCL_CLASS_FILE_PATHNAME, reader);
    }

    public jvm_46()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
