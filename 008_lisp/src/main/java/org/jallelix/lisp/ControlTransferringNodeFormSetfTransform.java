/*
 * Source transform for the setter (SETF CONTROL-TRANSFERRING-NODE-FORM). execute(form) takes two
 * arguments, the new value and then the node, and rewrites the call into a SYSTEM::STRUCTURE-SET
 * on slot 0 of a CONTROL-TRANSFERRING-NODE. A call with any other argument count comes back as it
 * was. SetfControlTransferringNodeFormInstaller registers this transform under the setf name.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ControlTransferringNodeFormSetfTransform extends CompiledPrimitive {
    public ControlTransferringNodeFormSetfTransform() {
        super(NIL, readObjectFromString("(#203?)"));
    }
    static final Symbol argumentKeyword = internKeyword("ARGUMENT");
    static final Symbol lengthSymbol = Symbol.LENGTH;
    static final Symbol listSymbol = Symbol.LIST;
    static final Symbol argCountErrorSymbol = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol defmacroSymbol = Symbol.DEFMACRO;
    static final Symbol kindKeyword = internKeyword("KIND");
    static final Symbol nameKeyword = Keyword.NAME;
    static final Symbol lambdaListKeyword = internKeyword("LAMBDA-LIST");
    static final Symbol minimumKeyword = internKeyword("MINIMUM");
    static final Symbol maximumKeyword = internKeyword("MAXIMUM");
    static final Symbol structureSetSymbol = internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol theSymbol = Symbol.THE;
    static final Symbol controlTransferringNodeSymbol = internInPackage("CONTROL-TRANSFERRING-NODE", "JVM");
    static final LispInteger two = Fixnum.constants[2];
    static final LispObject valueInstanceLambdaList = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final LispObject setfFormSpec = readObjectFromString("(SETF CONTROL-TRANSFERRING-NODE-FORM)");
    /**
     * Slot index written by this setter. The children and compiland setters write slots 1 and 2 of
     * the same structure type.
     */
    static final LispInteger zero = Fixnum.constants[0];

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // For (f v n) the argument list (v n) has length 2, the only count accepted.
        Fixnum length = (Fixnum) thread.execute(lengthSymbol, form.cdr());
        if (length.value != 2) {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(listSymbol, new LispObject[] {argCountErrorSymbol, kindKeyword, defmacroSymbol, nameKeyword, setfFormSpec, argumentKeyword, form.cdr(), lambdaListKeyword, valueInstanceLambdaList, minimumKeyword, two, maximumKeyword, two});
            thread._values = null;
            return form;
        }
        // The first argument, v, is the value to store.
        LispObject value = form.cadr();
        // The second argument, n, is the node whose slot 0 is written.
        LispObject instance = form.cdr().cadr();
        // Produces (SYSTEM::STRUCTURE-SET (THE JVM::CONTROL-TRANSFERRING-NODE n) 0 v). The THE
        // wrapper declares the node's type, and the value is placed after the slot index.
        return (new Cons(structureSetSymbol, new Cons(new Cons(theSymbol, new Cons(controlTransferringNodeSymbol, new Cons(instance))), new Cons(zero, new Cons(value)))));
    }
}
