/*
 * Rewrites a call form (TAGBODY-NEEDS-ENVIRONMENT-RESTORATION x) into (STRUCTURE-REF (THE
 * TAGBODY-NODE x) 3), which reads index 3 directly with a type declaration on x. execute counts
 * the arguments after the operator with LENGTH. With exactly one argument it builds the new form
 * from fresh conses; with any other count it returns the input form itself.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_394 extends CompiledPrimitive {

    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;
    static final LispInteger THREE = Fixnum.THREE;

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

    // ### tagbody-needs-environment-restoration
    static final Symbol TAGBODY_NEEDS_ENVIRONMENT_RESTORATION =
            internInPackage("TAGBODY-NEEDS-ENVIRONMENT-RESTORATION", "JVM");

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

    // ### maximum
    static final Symbol MAXIMUM = internKeyword("MAXIMUM");

    // ### the
    static final Symbol THE = Symbol.THE;

    // ### structure-ref
    static final Symbol STRUCTURE_REF =
            internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol TAGBODY_NODE = internInPackage("TAGBODY-NODE", "JVM");

    public jvm_394() {
        super(NIL, readObjectFromString("(#223?)"));
    }

    @Override
    public LispObject execute(LispObject arglist) {
        final LispThread thread = LispThread.currentThread();

        // Example: (TAGBODY-NEEDS-ENVIRONMENT-RESTORATION n) counts 1 and is rewritten, while zero
        // or two arguments take this branch. The cast throws ClassCastException if LENGTH returns
        // a non-Fixnum.
        if (((Fixnum) thread.execute(LENGTH, arglist.cdr())).value != 1) {
            // Wrong argument count: build the ARG-COUNT-ERROR description and leave the form as it is.
            Symbol list = LIST;
            LispObject arg_count_error = ARG_COUNT_ERROR;
            LispObject kind = KIND;
            LispObject defmacro = DEFMACRO;
            LispObject name = NAME;
            LispObject tagbody_needs_environment_restoration = TAGBODY_NEEDS_ENVIRONMENT_RESTORATION;
            LispObject argument = ARGUMENT;
            LispObject lambda_list = LAMBDA_LIST;
            LispObject minimum = MINIMUM;
            LispObject one = ONE;
            LispObject maximum = MAXIMUM;
            // Keyword and value pairs: :KIND DEFMACRO, :NAME with this name, :ARGUMENT with the
            // actual arguments, :LAMBDA-LIST (SYSTEM::INSTANCE), and 1 for both :MINIMUM and
            // :MAXIMUM.
            thread.execute(list, new LispObject[]{arg_count_error, kind, defmacro, name, tagbody_needs_environment_restoration,
                        argument, arglist.cdr(), lambda_list, INSTANCE_LAMBDA_LIST, minimum, one, maximum, one});
            thread._values = null;
            return arglist;
        }
        LispObject instance = arglist.cadr();
        // THREE is the slot index, while ONE above is only the argument count. Index 3 matches the
        // reader that jvm_392 installs under the same name, and x is copied unevaluated.
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE, new Cons(TAGBODY_NODE, new Cons(instance))), new Cons(THREE)));
    }
}
