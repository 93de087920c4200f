package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ControlTransferringNodeCompilandSetfTransform extends CompiledPrimitive {
    public ControlTransferringNodeCompilandSetfTransform() {
        super(NIL, readObjectFromString("(#207?)"));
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
    /**
     * Two serves twice here: as the required argument count and as the slot index in the rewritten
     * form.
     */
    static final LispInteger two = Fixnum.constants[2];
    static final Symbol maximumKeyword = internKeyword("MAXIMUM");
    static final LispObject valueInstanceLambdaList = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol structureSetSymbol = internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol theSymbol = Symbol.THE;
    static final Symbol controlTransferringNodeSymbol = internInPackage("CONTROL-TRANSFERRING-NODE", "JVM");
    static final LispObject setfSpec = readObjectFromString("(SETF CONTROL-TRANSFERRING-NODE-COMPILAND)");

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // For (f v n) the argument list (v n) has length 2, which is the only count that reaches
        // the rewrite.
        Fixnum length = (Fixnum) thread.execute(lengthSymbol, form.cdr());
        if (length.value != 2) {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(listSymbol, new LispObject[] {argCountErrorSymbol, kindKeyword, defmacroSymbol, nameKeyword, setfSpec, argumentKeyword, form.cdr(), lambdaListKeyword, valueInstanceLambdaList, minimumKeyword, two, maximumKeyword, two});
            thread._values = null;
            return form;
        }
        // The first argument, v, is the value to store, matching the (VALUE INSTANCE) order.
        LispObject value = form.cadr();
        // The second argument, n, is the node being updated.
        LispObject instance = form.cdr().cadr();
        // Produces (SYSTEM::STRUCTURE-SET (THE JVM::CONTROL-TRANSFERRING-NODE n) 2 v). Slot 2 is
        // the one the compiland reader reads, and the value moves after the index.
        return (new Cons(structureSetSymbol, new Cons(new Cons(theSymbol, new Cons(controlTransferringNodeSymbol, new Cons(instance))), new Cons(two, new Cons(value)))));
    }
}
