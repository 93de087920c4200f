/*
 * Rewrites a call form (TAGBODY-CHILDREN x) into (STRUCTURE-REF (THE TAGBODY-NODE x) 1), a direct
 * read of index 1 with a type declaration on x. execute receives the whole form and counts the
 * arguments after the operator with LENGTH. With exactly one argument it builds the new form from
 * fresh conses; with any other count it returns the input form itself.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_384 extends CompiledPrimitive {

    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;


    public jvm_384() {
        super(NIL, readObjectFromString("(#219?)"));
    }

    // ### structure-ref
    static final Symbol STRUCTURE_REF =
            internInPackage("STRUCTURE-REF", "SYSTEM");

    // ### the
    static final Symbol THE = Symbol.THE;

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

    // ### tagbody-children
    static final Symbol TAGBODY_CHILDREN =
            internInPackage("TAGBODY-CHILDREN", "JVM");

    // ### argument
    static final Symbol ARGUMENT = internKeyword("ARGUMENT");

    // ### lambda-list
    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");

    // ### instance
    // Symbol INSTANCE
    static final LispObject INSTANCE_LAMBDA_LIST =
            readObjectFromString("(SYSTEM::INSTANCE)");

    // ### minimum
    static final Symbol MINIMUM = internKeyword("MINIMUM");

    // ### 1
    static final LispInteger ONE = Fixnum.ONE;
    static final Symbol MAXIMUM = internKeyword("MAXIMUM");

    // ### tagbody-node
    static final Symbol TAGBODY_NODE = internInPackage("TAGBODY-NODE", "JVM");

    @Override
    public LispObject execute(LispObject arglist) {
        final LispThread thread = LispThread.currentThread();
        // The cdr skips the operator. Example: (TAGBODY-CHILDREN n) counts 1 and is rewritten,
        // while (TAGBODY-CHILDREN) counts 0 and (TAGBODY-CHILDREN a b) counts 2, and both take
        // this branch. The cast throws ClassCastException if LENGTH returns anything but a Fixnum.
        if (((Fixnum) thread.execute(LENGTH, arglist.cdr())).value != 1) {
            // Wrong argument count: build the ARG-COUNT-ERROR description and leave the form as it is.
            Symbol list = LIST;
            LispObject arg_count_error = ARG_COUNT_ERROR;
            LispObject kind = KIND;
            LispObject defmacro = DEFMACRO;
            LispObject name = NAME;
            LispObject tagbody_children = TAGBODY_CHILDREN;
            LispObject argument = ARGUMENT;
            LispObject lambda_list = LAMBDA_LIST;
            LispObject minimum = MINIMUM;
            LispObject one = ONE;
            LispObject maximum = MAXIMUM;
            // The list pairs each keyword with its value: :KIND DEFMACRO, :NAME with this name,
            // :ARGUMENT with the actual argument list, :LAMBDA-LIST (SYSTEM::INSTANCE), and 1 for
            // both :MINIMUM and :MAXIMUM.
            thread.execute(list, new LispObject[]{arg_count_error, kind, defmacro, name, tagbody_children,
                        argument, arglist.cdr(), lambda_list, INSTANCE_LAMBDA_LIST, minimum, one, maximum, one});
            thread._values = null;
            return arglist;
        }
        LispObject instance = arglist.cadr();
        // Built from the inside out: (x), then (TAGBODY-NODE x), then (THE TAGBODY-NODE x), then
        // the outer list ending in index 1. Index 1 matches the index jvm_382 gives
        // MAKE-STRUCTURE-READER, so the rewritten form and the installed reader reach the same
        // slot; x is copied into the result unevaluated.
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE, new Cons(TAGBODY_NODE,new Cons(instance))), new Cons(ONE)));
    }

}
