/*
 * Source transform for the setter (SETF CONTROL-TRANSFERRING-NODE-CHILDREN). execute(form) takes a
 * call form whose arguments are the new value followed by the node, and rewrites it into a
 * SYSTEM::STRUCTURE-SET on slot 1. Exactly two arguments are accepted.
 * SetfControlTransferringNodeChildrenInstaller registers this transform under the setf name.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ControlTransferringNodeChildrenSetfTransform extends CompiledPrimitive {
    public ControlTransferringNodeChildrenSetfTransform() {
        super(NIL, readObjectFromString("(#205?)"));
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
    static final LispInteger two = Fixnum.constants[2];
    static final Symbol maximumKeyword = internKeyword("MAXIMUM");
    static final LispObject valueInstanceLambdaList = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol structureSetSymbol = internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol theSymbol = Symbol.THE;
    static final Symbol controlTransferringNodeSymbol = internInPackage("CONTROL-TRANSFERRING-NODE", "JVM");
    static final LispInteger one = Fixnum.constants[1];
    static final LispObject setfSpec = readObjectFromString("(SETF CONTROL-TRANSFERRING-NODE-CHILDREN)");

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // For a form (f v n) the argument list (v n) has length 2, the only count that reaches the
        // rewrite below.
        Fixnum length = (Fixnum) thread.execute(lengthSymbol, form.cdr());
        if (length.value != 2) {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(listSymbol, new LispObject[] {argCountErrorSymbol, kindKeyword, defmacroSymbol, nameKeyword, setfSpec, argumentKeyword, form.cdr(), lambdaListKeyword, valueInstanceLambdaList, minimumKeyword, two, maximumKeyword, two});
            thread._values = null;
            return form;
        }
        // The first argument is the new value, v in (f v n), matching the (VALUE INSTANCE) order
        // of the lambda list.
        LispObject value = form.cadr();
        // The second argument, n, is the node whose slot is written.
        LispObject instance = form.cdr().cadr();
        // Builds (SYSTEM::STRUCTURE-SET (THE JVM::CONTROL-TRANSFERRING-NODE n) 1 v). Index 1 is
        // the slot the children reader uses, and the value comes last, after the index, although
        // it came first in the call.
        return (new Cons(structureSetSymbol, new Cons(new Cons(theSymbol, new Cons(controlTransferringNodeSymbol, new Cons(instance))), new Cons(one, new Cons(value)))));
    }
}
