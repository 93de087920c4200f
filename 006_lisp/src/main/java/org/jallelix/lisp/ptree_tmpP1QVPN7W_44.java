/*
 * Rewrites (%%%%.NODE.PARENTS x) into (THE LIST (STRUCTURE-REF (THE NODE x) 3)), which reads the
 * same slot index the PARENTS reader is built with. execute receives the whole call form, requires
 * exactly one argument, and wraps that argument unevaluated. With zero or several arguments, the
 * original form is returned unchanged.
 */
package org.jallelix.lisp;

/**
 * Source transform expanding (%%%%.NODE.PARENTS instance) into a typed read of slot 3 of NODE.
 **/
public final class ptree_tmpP1QVPN7W_44 extends CompiledPrimitive {
    public ptree_tmpP1QVPN7W_44() {
        super(NIL, readObjectFromString("(#14?)"));
    }
    static final LispInteger THREE = Fixnum.constants[3];
    static final Symbol NODE = internInPackage("NODE", "LPARALLEL.PTREE");
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");
    static final LispObject INSTANCE_ARGS = readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
    static final Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
    static final Symbol NODE_PARENTS = internInPackage("%%%%.NODE.PARENTS", "LPARALLEL.PTREE");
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
        // The cdr of (%%%%.NODE.PARENTS x) is (x), of length 1. A form with no argument gives 0
        // and takes the branch below.
        if (((Fixnum) thread.execute(LENGTH, arg0.cdr())).value != 1)
            {
                thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, NODE_PARENTS, ARGUMENT_KEY, arg0.cdr(), LAMBDA_LIST_KEY, INSTANCE_ARGS, MINIMUM_KEY, ONE, MAXIMUM_KEY, ONE });
                // Resets the multiple-value record so that only the unchanged form is returned.
                thread._values = null;
                return arg0;
            }
        LispObject instance = arg0.cadr();
        // THE LIST declares that slot 3 holds a list, and THE NODE declares the instance form a
        // NODE.
        return ((new Cons(THE, new Cons(LIST, new Cons(new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(NODE, new Cons(instance))), new Cons(THREE))))))));
    }

}
