/*
 * Rewrites a call to the setf function of PARSER-GOTO into a direct store into slot 1 of a PARSER
 * structure. execute checks that there are exactly two arguments, the new value and then the
 * instance. It builds (SYSTEM::STRUCTURE-SET (THE YACC::PARSER instance) 1 value), the store
 * counterpart of the reader that uses slot 1. A wrong argument count returns the form as it was.
 * The static constants are set up once when the class loads.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for (setf (parser-goto parser) value)
public final class yacc_tmpZE16MOL_294 extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEY = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEY = Keyword.NAME;
    static final LispObject SETF_PARSER_GOTO = readObjectFromString("(SETF PARSER-GOTO)");
    static final Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
    static final LispObject VALUE_INSTANCE = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");
    static final LispInteger FIXNUM_2 = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol PARSER = internInPackage("PARSER", "YACC");
    static final LispInteger FIXNUM_1 = Fixnum.constants[1];

    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        LispObject value;
        LispObject instance;
        // LENGTH counts only the arguments. For (f v p) the cdr (v p) gives 2 and the rewrite
        // proceeds; any other count goes to the branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value
            != 2)
        {
            // Wrong argument count: the form is left untransformed.
            thread.execute(LIST, new LispObject[] {
                               ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY,
                               SETF_PARSER_GOTO, ARGUMENT_KEY, form.cdr(),
                               LAMBDA_LIST_KEY, VALUE_INSTANCE, MINIMUM_KEY,
                               FIXNUM_2, MAXIMUM_KEY, FIXNUM_2 });
            thread._values = null;
            return form;
        }
        // The value is the first argument and the instance is the second, as the lambda list
        // orders them.
        value = form.cadr();
        instance = form.cdr().cadr();
        // Example: (f v p) becomes (SYSTEM::STRUCTURE-SET (THE YACC::PARSER p) 1 v). The index 1
        // must stay equal to the one used in the PARSER-GOTO read transform and reader.
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(PARSER,
                                                   new Cons(instance))),
                                 new Cons(FIXNUM_1, new Cons(value))));
    }

    public yacc_tmpZE16MOL_294()
    {
        super(NIL, readObjectFromString("(#77?)"));
    }
}
