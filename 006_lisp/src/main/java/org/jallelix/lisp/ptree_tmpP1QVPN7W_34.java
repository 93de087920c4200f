/*
 * Rewrites a call form (%%%%.NODE.FUNCTION x) into a direct slot access, (THE (OR FUNCTION NULL)
 * (STRUCTURE-REF (THE NODE x) 1)). execute receives the whole form and checks that it carries
 * exactly one argument. It then builds the expansion from fresh conses around that argument form,
 * which is not evaluated. A form with any other argument count comes back unchanged.
 */
package org.jallelix.lisp;

/**
 * Source transform expanding (%%%%.NODE.FUNCTION instance) into a typed read of slot 1 of NODE.
 **/
public final class ptree_tmpP1QVPN7W_34 extends CompiledPrimitive {
    public ptree_tmpP1QVPN7W_34() {
        super(NIL, readObjectFromString("(#10?)"));
    }
    static final Symbol NODE = internInPackage("NODE", "LPARALLEL.PTREE");
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF", "SYSTEM");
    static final LispObject OR_FUNCTION_NULL = readObjectFromString("(OR FUNCTION NULL)");
    static final Symbol THE = Symbol.THE;
    static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");
    static final LispObject INSTANCE_ARGS = readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
    static final Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
    static final Symbol NODE_FUNCTION = internInPackage("%%%%.NODE.FUNCTION", "LPARALLEL.PTREE");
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
        // arg0 is the entire form, so its cdr is the argument list. For (%%%%.NODE.FUNCTION x),
        // LENGTH gives 1 and expansion proceeds, while (%%%%.NODE.FUNCTION) gives 0 and takes the
        // branch below.
        if (((Fixnum) thread.execute(LENGTH, arg0.cdr())).value != 1)
            {
                thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, NODE_FUNCTION, ARGUMENT_KEY, arg0.cdr(), LAMBDA_LIST_KEY, INSTANCE_ARGS, MINIMUM_KEY, ONE, MAXIMUM_KEY, ONE });
                // Clears the thread's multiple-value record left by the previous call, so the
                // caller sees only the returned form.
                thread._values = null;
                return arg0;
            }
        LispObject instance = arg0.cadr();
        // The inner THE declares x a NODE, and the outer THE declares the slot 1 value a function
        // or NIL.
        return ((new Cons(THE, new Cons(OR_FUNCTION_NULL, new Cons(new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(NODE, new Cons(instance))), new Cons(ONE))))))));
    }

}
