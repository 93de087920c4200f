/*
 * Rewrites ((SETF %%%%.NODE.FUNCTION) v x) into (STRUCTURE-SET (THE NODE x) 1 v), a direct store
 * into slot 1, the slot the matching reader expansion reads. execute requires exactly two argument
 * forms and returns any other form unchanged. The expansion reuses the caller's argument forms as
 * they are.
 */
package org.jallelix.lisp;

/**
 * Source transform expanding ((SETF %%%%.NODE.FUNCTION) value instance) into a write of slot 1 of NODE.
 **/
public final class ptree_tmpP1QVPN7W_36 extends CompiledPrimitive {
    public ptree_tmpP1QVPN7W_36() {
        super(NIL, readObjectFromString("(#11?)"));
    }
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol NODE = internInPackage("NODE", "LPARALLEL.PTREE");
    static final Symbol THE = Symbol.THE;
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
    static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");
    static final LispObject VALUE_INSTANCE_ARGS = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
    static final Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
    static final LispObject SETF_NODE_FUNCTION = readObjectFromString("(SETF %%%%.NODE.FUNCTION)");
    static final Symbol NAME_KEY = Keyword.NAME;
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KIND_KEY = internKeyword("KIND");
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST = Symbol.LIST;
    static final Symbol LENGTH = Symbol.LENGTH;

    @Override
  public final LispObject execute(LispObject arg0)
    {
        LispThread thread = LispThread.currentThread();
        // The value comes first and the instance second, matching the lambda list in
        // VALUE_INSTANCE_ARGS. So ((SETF ...) v x) passes, and ((SETF ...) v) with length 1 takes
        // the branch.
        if (((Fixnum) thread.execute(LENGTH, arg0.cdr())).value != 2)
            {
                thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, SETF_NODE_FUNCTION, ARGUMENT_KEY, arg0.cdr(), LAMBDA_LIST_KEY, VALUE_INSTANCE_ARGS, MINIMUM_KEY, TWO, MAXIMUM_KEY, TWO });
                // Clears the multiple values from the LIST call so that only the returned form
                // counts.
                thread._values = null;
                return arg0;
            }
        LispObject value = arg0.cadr();
        // The cdr skips past the value, and the cadr of the rest is the instance. For ((SETF ...)
        // v x), value is v and instance is x.
        LispObject instance = arg0.cdr().cadr();
        // The instance form is placed before the value form, so in the expansion x is evaluated
        // before v, even though v comes first in the call.
        return ((new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(NODE, new Cons(instance))), new Cons(ONE, new Cons(value))))));
    }

}
