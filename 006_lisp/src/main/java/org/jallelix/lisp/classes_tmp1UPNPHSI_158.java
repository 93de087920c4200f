/*
 * Type predicate CHANNEL-P: returns what typep of its single argument against CHANNEL gives.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_158 extends CompiledPrimitive {
    static final Symbol channelSymbol;
    
    public final LispObject execute(final LispObject arg) {
        return arg.typep(classes_tmp1UPNPHSI_158.channelSymbol);
    }
    
    public classes_tmp1UPNPHSI_158() {
        // Unlike the unnamed functions nearby, this one is given the name CHANNEL-P and the lambda
        // list (SYSTEM::OBJECT).
        super(Lisp.internInPackage("CHANNEL-P", "LPARALLEL.KERNEL"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
    
    static {
        channelSymbol = Lisp.internInPackage("CHANNEL", "LPARALLEL.KERNEL");
    }
}
