/*
 * Defines DIRENT-P, which returns the result of testing its single argument with typep against
 * DIRENT.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_22 extends CompiledPrimitive {
    static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");

    @Override
    public LispObject execute(LispObject arg)
    {
        return arg.typep(DIRENT);
    }
    public dir_tmp9GRPL217_22()
    {
        super(Lisp.internInPackage("DIRENT-P", "FCFS"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
