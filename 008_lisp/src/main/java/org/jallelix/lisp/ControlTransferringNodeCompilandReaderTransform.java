/*
 * Source transform for calls to JVM::CONTROL-TRANSFERRING-NODE-COMPILAND. execute(form) turns a
 * one-argument call into a direct read of slot 2. The argument count comes from LENGTH of the
 * form's cdr. For (control-transferring-node-compiland n) the result is (SYSTEM::STRUCTURE-REF
 * (THE JVM::CONTROL-TRANSFERRING-NODE n) 2).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ControlTransferringNodeCompilandReaderTransform extends CompiledPrimitive {
    public ControlTransferringNodeCompilandReaderTransform() {
        super(NIL, readObjectFromString("(#206?)"));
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
    static final LispObject instanceLambdaList = readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol structureRefSymbol = internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol theSymbol = Symbol.THE;
    static final Symbol controlTransferringNodeSymbol = internInPackage("CONTROL-TRANSFERRING-NODE", "JVM");
    static final Symbol controlTransferringNodeCompilandSymbol = internInPackage("CONTROL-TRANSFERRING-NODE-COMPILAND", "JVM");
    static final LispInteger two = Fixnum.constants[2];
    /**
     * One is used as both the minimum and the maximum argument count. The slot index is the
     * separate constant two.
     */
    static final LispInteger one = Fixnum.constants[1];

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // Counts the arguments after the operator, giving 1 for a well-formed call such as
        // (control-transferring-node-compiland n).
        Fixnum length = (Fixnum) thread.execute(lengthSymbol, form.cdr());
        if (length.value != 1) {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(listSymbol, new LispObject[] {argCountErrorSymbol, kindKeyword, defmacroSymbol, nameKeyword, controlTransferringNodeCompilandSymbol, argumentKeyword, form.cdr(), lambdaListKeyword, instanceLambdaList, minimumKeyword, one, maximumKeyword, one});
            thread._values = null;
            return form;
        }
        // The node expression is copied into the new form without being evaluated.
        LispObject instance = form.cadr();
        return (new Cons(structureRefSymbol, new Cons(new Cons(theSymbol, new Cons(controlTransferringNodeSymbol, new Cons(instance))), new Cons(two))));
    }
}
