/*
 * When run, asks SYSTEM::MAKE-STRUCTURE-READER for a reader of slot 1 of SYNCHRONIZED-NODE and
 * installs it through %SET-SYMBOL-FUNCTION as the function of JVM::SYNCHRONIZED-CHILDREN,
 * returning that call's result. Slot 1 is where SynchronizedNodeConstructor stores :CHILDREN.
 */
package org.jallelix.lisp;

// Installs SYNCHRONIZED-CHILDREN as the reader of slot 1 of SYNCHRONIZED-NODE.
public final class SynchronizedChildrenReaderInstaller extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        Symbol setter = SET_SYMBOL_FUNCTION;
        Symbol sym = SYNCHRONIZED_CHILDREN;
        LispObject fun = thread.execute(MAKE_STRUCTURE_READER, ONE, SYNCHRONIZED_NODE);
        // Clears values left by the reader construction. The values of the final call then become
        // the result.
        thread._values = null;
        return thread.execute(setter,
                              sym,
                              fun);
    }
    static final Symbol SYNCHRONIZED_CHILDREN =
        Lisp.internInPackage("SYNCHRONIZED-CHILDREN", "JVM");
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger ONE;

    static
    {
        ONE = Fixnum.constants[1];
    }
    static final Symbol SYNCHRONIZED_NODE =
        Lisp.internInPackage("SYNCHRONIZED-NODE", "JVM");
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    public SynchronizedChildrenReaderInstaller()
    {
        super(NIL, NIL);
    }
}
