/*
 * Rewrites a call (PARSER-GOTO p) into a direct read of slot 1 of a PARSER structure. execute
 * requires exactly one argument. From it, it builds (THE SIMPLE-VECTOR (SYSTEM::STRUCTURE-REF (THE
 * YACC::PARSER p) 1)), which tells the compiler both the type of the instance and the type of the
 * slot's value. With any other argument count the form comes back unchanged. The constants are
 * interned once at class load and are read-only afterwards.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for (parser-goto parser)
public final class yacc_tmpZE16MOL_292 extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEY = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEY = Keyword.NAME;
    static final Symbol PARSER_GOTO = internInPackage("PARSER-GOTO", "YACC");
    static final Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
    static final LispObject INSTANCE_LIST = readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");
    static final LispInteger FIXNUM_1 = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
    static final Symbol THE = Symbol.THE;
    static final Symbol SIMPLE_VECTOR = Symbol.SIMPLE_VECTOR;
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol PARSER = internInPackage("PARSER", "YACC");

    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        LispObject parser;
        // Only one argument is allowed. For (parser-goto p) the cdr (p) has length 1;
        // (parser-goto) gives 0 and (parser-goto p q) gives 2, and both take the branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value
            != 1)
        {
            // Wrong argument count: the form is left untransformed.
            thread.execute(LIST, new LispObject[] {
                               ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY,
                               PARSER_GOTO, ARGUMENT_KEY, form.cdr(),
                               LAMBDA_LIST_KEY, INSTANCE_LIST, MINIMUM_KEY,
                               FIXNUM_1, MAXIMUM_KEY, FIXNUM_1 });
            thread._values = null;
            return form;
        }
        // The only argument is the expression that yields the parser instance.
        parser = form.cadr();
        // Example: (parser-goto p) becomes (THE SIMPLE-VECTOR (SYSTEM::STRUCTURE-REF (THE
        // YACC::PARSER p) 1)). The inner THE declares the instance type, the outer THE declares
        // the slot value to be a simple vector, and 1 is the slot index.
        return new Cons(THE,
                        new Cons(SIMPLE_VECTOR,
                                 new Cons(new Cons(STRUCTURE_REF,
                                                   new Cons(new Cons(THE,
                                                                     new Cons(PARSER,
                                                                              new Cons(parser))),
                                                            new Cons(FIXNUM_1))))));
    }

    public yacc_tmpZE16MOL_292()
    {
        super(NIL, readObjectFromString("(#76?)"));
    }
}
