/*
 * Rewrites a call to the setf function (SETF TAGBODY-CHILDREN), written as (name v x) with the new
 * value first, into (STRUCTURE-SET (THE TAGBODY-NODE x) 1 v). That form stores v at index 1, the
 * same index the TAGBODY-CHILDREN reader and its transform use. execute checks for exactly two
 * arguments with LENGTH, and any other count returns the input form itself.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_386 extends CompiledPrimitive {

    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;

    public jvm_386() {
        super(NIL, readObjectFromString("(#220?)"));
    }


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

    // ### setf-tagbody-children
    static final LispObject SETF_TAGBODY_CHILDREN =
            readObjectFromString("(SETF TAGBODY-CHILDREN)");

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

    // ### 2
    static final LispInteger TWO = Fixnum.TWO;

    // ### maximum
    static final Symbol MAXIMUM = internKeyword("MAXIMUM");

    // ### structure-set
    static final Symbol STRUCTURE_SET =
            internInPackage("STRUCTURE-SET", "SYSTEM");

    // ### tagbody-node
    static final Symbol TAGBODY_NODE = internInPackage("TAGBODY-NODE", "JVM");

    // ### the
    static final Symbol THE = Symbol.THE;
    static final LispInteger ONE = Fixnum.ONE;

    @Override
    public LispObject execute(LispObject arglist) {
        final LispThread thread = LispThread.currentThread();
        // Two arguments are required, value then instance, matching the lambda list (SYSTEM::VALUE
        // SYSTEM::INSTANCE). The cast throws ClassCastException if LENGTH returns anything but a
        // Fixnum.
        if (((Fixnum) thread.execute(LENGTH, arglist.cdr())).value != 2) {
            // Wrong argument count: build the ARG-COUNT-ERROR description and leave the form as it is.
            Symbol list = LIST;
            LispObject arg_count_error = ARG_COUNT_ERROR;
            LispObject kind = KIND;
            LispObject defmacro = DEFMACRO;
            LispObject name = NAME;
            LispObject setf_tagbody_children = SETF_TAGBODY_CHILDREN;
            LispObject argument = ARGUMENT;
            LispObject lambda_list = LAMBDA_LIST;
            LispObject minimum = MINIMUM;
            LispObject two = TWO;
            LispObject maximum = MAXIMUM;
            // Same shape as the one-argument readers' description, but with this setf name, the
            // two-element lambda list, and 2 for both minimum and maximum.
            thread.execute(list, new LispObject[]{arg_count_error, kind, defmacro, name, setf_tagbody_children,
                        argument, arglist.cdr(), lambda_list, VALUE_INSTANCE_LAMBDA_LIST, minimum, two, maximum, two});
            thread._values = null;
            return arglist;
        }
        LispObject value = arglist.cadr();
        // cdr().cadr() is the third element of the form. Example: (name v n) gives value v and
        // instance n.
        LispObject instance = arglist.cdr().cadr();
        // The result lists instance, then index, then value, which is the reverse of the argument
        // order: (name v n) becomes (STRUCTURE-SET (THE TAGBODY-NODE n) 1 v).
        return new Cons(STRUCTURE_SET,
                new Cons(new Cons(THE, new Cons(TAGBODY_NODE,new Cons(instance))), new Cons(ONE, new Cons(value))));
    }
}
