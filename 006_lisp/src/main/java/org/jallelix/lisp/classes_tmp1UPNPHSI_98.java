/*
 * Returns the result of testing its single argument against the structure type KERNEL, and is
 * registered under the name KERNEL-P with the lambda list (OBJECT).
 */
package org.jallelix.lisp;

// KERNEL-P
public final class classes_tmp1UPNPHSI_98 extends CompiledPrimitive {
    static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");

    public final LispObject execute(LispObject arg) {
        return arg.typep(KERNEL);
    }

    public classes_tmp1UPNPHSI_98() {
        super(Lisp.internInPackage("KERNEL-P", "LPARALLEL.KERNEL"),
              Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
