/*
 * Rewrites a call to the setf function (SETF TAGBODY-COMPILAND), written as (name v x) with the
 * new value first, into (STRUCTURE-SET (THE TAGBODY-NODE x) 2 v). That form stores v at index 2,
 * where the TAGBODY-COMPILAND reader reads. execute requires exactly two arguments, counted with
 * LENGTH, and returns the input form itself for any other count.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_391 extends CompiledPrimitive {

    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;

    static final LispInteger TWO = Fixnum.TWO;

    // ### list
    static final Symbol LIST = Symbol.LIST;

    // ### arg-count-error
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    // ### kind
    static final Symbol KIND = internKeyword("KIND");

    // ### defmacro
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    // ### name
    static final Symbol NAME = Keyword.NAME;

    // ### setf-tagbody-compiland
    static final LispObject SETF_TAGBODY_COMPILAND =
        readObjectFromString("(SETF TAGBODY-COMPILAND)");

    // ### argument
    static final Symbol ARGUMENT = internKeyword("ARGUMENT");

    // ### lambda-list
    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");

    // ### value instance
    // Symbol VALUE
    // Symbol INSTANCE
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    // ### minimum
    static final Symbol MINIMUM = internKeyword("MINIMUM");

    // ### maximum
    static final Symbol MAXIMUM = internKeyword("MAXIMUM");

    // ### structure-set
    static final Symbol STRUCTURE_SET =
        internInPackage("STRUCTURE-SET", "SYSTEM");

    // ### the
    static final Symbol THE = Symbol.THE;
    static final Symbol TAGBODY_NODE = internInPackage("TAGBODY-NODE", "JVM");

    public jvm_391() {
        super(NIL, readObjectFromString("(#222?)"));
    }

    @Override
    public LispObject execute(LispObject arglist) {
        final LispThread thread = LispThread.currentThread();
        // Example: (name v n) counts 2 and is rewritten, while (name v) counts 1 and takes this
        // branch. The Fixnum cast throws ClassCastException on any other result type.
        if (((Fixnum) thread.execute(LENGTH, arglist.cdr())).value != 2)
        {
            // Wrong argument count: build the ARG-COUNT-ERROR description and leave the form as it is.
            Symbol list = LIST;
            LispObject arg_count_error = ARG_COUNT_ERROR;
            LispObject kind = KIND;
            LispObject defmacro = DEFMACRO;
            LispObject name = NAME;
            LispObject setf_tagbody_compiland = SETF_TAGBODY_COMPILAND;
            LispObject argument = ARGUMENT;
            LispObject lambda_list = LAMBDA_LIST;
            LispObject minimum = MINIMUM;
            LispObject two = TWO;
            LispObject maximum = MAXIMUM;
            // Unlike the reader transforms, the lambda list here is (SYSTEM::VALUE
            // SYSTEM::INSTANCE) and both bounds are 2.
            thread.execute(list, new LispObject[]{arg_count_error, kind, defmacro, name, setf_tagbody_compiland,
                        argument, arglist.cdr(), lambda_list, VALUE_INSTANCE_LAMBDA_LIST, minimum, two, maximum, two});
            thread._values = null;
            return arglist;
        }
        LispObject value = arglist.cadr();
        // The instance is the third element of the form, after the name and the value.
        LispObject instance = arglist.cdr().cadr();
        // The result puts instance before index and value, the reverse of the argument order:
        // (name v n) becomes (STRUCTURE-SET (THE TAGBODY-NODE n) 2 v).
        return new Cons(STRUCTURE_SET,
            new Cons(new Cons(THE, new Cons(TAGBODY_NODE, new Cons(instance))), new Cons(TWO, new Cons(value))));
    }
}
