/*
 * Expands an (ALIAS-MACRO alias orig) form into code that copies the macro function of orig onto
 * alias. The arity check runs before either argument is read, and the static lambda list only
 * feeds the error report.
 */
package org.jallelix.lisp;

// ### macro expander for LPARALLEL.UTIL::ALIAS-MACRO
public final class AliasMacroExpander extends CompiledPrimitive
{

    private static final Symbol SYM_ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
                                                                           "SYSTEM");
    private static final Symbol SYM_DEFMACRO = Symbol.DEFMACRO;
    private static final Symbol SYM_ALIAS_MACRO =
        Lisp.internInPackage("ALIAS-MACRO", "LPARALLEL.UTIL");
    private static final LispObject lambdaList = Lisp.readObjectFromString("(ALIAS ORIG)");
    private static final Symbol SYM_LENGTH = Symbol.LENGTH;
    private static final LispInteger intTwo = Fixnum.constants[2];
    private static final Symbol SYM_PROGN = Symbol.PROGN;
    private static final Symbol SYM_SETF = Symbol.SETF;
    private static final Symbol SYM_MACRO_FUNCTION = Symbol.MACRO_FUNCTION;
    private static final Symbol SYM_QUOTE = Symbol.QUOTE;

    @Override
    public LispObject execute(LispObject arg0, LispObject macroEnvironment)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject alias;
        LispObject orig;
        // Counts the arguments after the macro name. Anything but exactly two, such as
        // (ALIAS-MACRO FOO), is reported through ARG-COUNT-ERROR with 2 as both the minimum and
        // the maximum.
        if (((Fixnum)thread.execute(SYM_LENGTH, arg0.cdr())).value != 2) {
            thread.execute(SYM_ARG_COUNT_ERROR, SYM_DEFMACRO, SYM_ALIAS_MACRO, arg0.cdr(),
                           lambdaList, intTwo, intTwo);
        }
        alias = arg0.cadr();
        orig = arg0.cdr().cadr();
        // For (ALIAS-MACRO MY-WHEN WHEN) this yields (PROGN (SETF (MACRO-FUNCTION 'MY-WHEN)
        // (MACRO-FUNCTION 'WHEN)) 'MY-WHEN), so evaluating the expansion returns the alias name.
        return new Cons(SYM_PROGN,
                        new Cons(new Cons(SYM_SETF,
                                          new Cons(new Cons(SYM_MACRO_FUNCTION, new Cons(new Cons(SYM_QUOTE, new Cons(alias)))),
                                                   new Cons(new Cons(SYM_MACRO_FUNCTION, new Cons(new Cons(SYM_QUOTE, new Cons(orig))))))),
                                 new Cons(new Cons(SYM_QUOTE, new Cons(alias)))));
    }

    public AliasMacroExpander()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#4? #5?)"));
    }
}
