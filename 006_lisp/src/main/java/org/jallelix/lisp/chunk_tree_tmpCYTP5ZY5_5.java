/*
 * Macro expander for HEADER-TYPE that accepts exactly one argument and rewrites the call into a
 * typed structure access at index 0. A call with any other argument count is not expanded, and the
 * form comes back exactly as passed in.
 */
package org.jallelix.lisp;

// expansion of (header-type instance) into (structure-ref (the header instance) 0)
public final class chunk_tree_tmpCYTP5ZY5_5 extends CompiledPrimitive
{
    public chunk_tree_tmpCYTP5ZY5_5()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#10?)"));
    }
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST = Symbol.LIST;
    static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KEY_NAME = Keyword.NAME;
    static final Symbol HEADER_TYPE = Lisp.internInPackage("HEADER-TYPE", "FCFS");
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject INSTANCE_FORM = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final LispInteger ZERO = Fixnum.constants[0];
    @Override
    public final LispObject execute(LispObject arg0)
    {
        LispThread thread = LispThread.currentThread();
        LispObject form = arg0;
        // LENGTH of the cdr counts the macro arguments, and the cast assumes that count is a
        // fixnum. Both zero arguments and two or more take this branch.
        if(((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
            Symbol func0 = LIST;
            // Thirteen entries: ARG-COUNT-ERROR followed by six keyword/value pairs giving the
            // macro kind, its name, the actual arguments, the lambda list (INSTANCE) and the
            // bounds 1 to 1.
            LispObject[] args = new LispObject[13];
            args[0] = ARG_COUNT_ERROR;
            args[1] = KEY_KIND;
            args[2] = DEFMACRO;
            args[3] = KEY_NAME;
            args[4] = HEADER_TYPE;
            args[5] = KEY_ARGUMENT;
            args[6] = form.cdr();
            args[7] = KEY_LAMBDA_LIST;
            args[8] = INSTANCE_FORM;
            args[9] = KEY_MINIMUM;
            args[10] = ONE;
            args[11] = KEY_MAXIMUM;
            args[12] = ONE;
            thread.execute(func0, args);
            thread._values = null;
            return form;
        }
        LispObject obj1 = form.cadr();
        // The argument form is embedded as written, unevaluated, so any expression (for example a
        // call returning a header) ends up inside the THE form.
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE, new Cons(HEADER, new Cons(obj1))), new Cons(ZERO)));
    }
}
