/*
 * Expands a DEFSETF form into an EVAL-WHEN around a form built by SYSTEM::BACKQ-LIST for a call to
 * SYSTEM::%DEFINE-SETF-MACRO. The second element of args is the accessor name. When the element
 * after it is not a list, the short form is taken: it names an update function and may be followed
 * by a documentation string. Otherwise the long form sends its access lambda list and store
 * variables through SYSTEM::PARSE-DEFMACRO, and that call's two values become an inner lambda's
 * body and the quoted environment. Gensyms made on each call keep the generated variables apart
 * from names in user code.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### defsetf
// Equivalent to ANSI CL macro.
public final class defsetf_2 extends CompiledPrimitive
{
    /**
     * Format control passed to ERROR, together with the accessor name, when the long form has no
     * list of store variables after its lambda list.
     */
    static final AbstractString ILL_FORMED_DEFSETF_MESSAGE =
        new SimpleString("Ill-formed DEFSETF for ~S");
    static final Symbol PARSE_DEFMACRO_SYMBOL = 
        Lisp.internInPackage("PARSE-DEFMACRO", "SYSTEM");
    static final Symbol DEFSETF_SYMBOL = Symbol.DEFSETF;
    static final Symbol ANONYMOUSP_KEYWORD =
        Lisp.internKeyword("ANONYMOUSP");
    static final Symbol BACKQ_LIST = 
        Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
    static final Symbol DEFINE_SETF_MACRO =
        Lisp.internInPackage("%DEFINE-SETF-MACRO", "SYSTEM");
    static final Symbol QUOTE = Symbol.QUOTE;
    static final Symbol ERROR = Symbol.ERROR;
    static final Symbol DEFMACRO_BOGUS_SUBLIST_ERROR =
        Lisp.internInPackage("DEFMACRO-BOGUS-SUBLIST-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol DESTRUCTURING_BIND = Symbol.DESTRUCTURING_BIND;
    static final Symbol OBJECT_KEYWORD = Keyword.OBJECT;
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject REST_STORE_VARIABLES_LIST =
        Lisp.readObjectFromString("(&REST STORE-VARIABLES)");
    static final Symbol GENSYM = Symbol.GENSYM;
    /**
     * GENSYM prefixes, so each of the three generated symbols starts with ARGS-, ACCESS-FORM- or
     * ENVIRONMENT- followed by GENSYM's counter.
     */
    static final AbstractString ARGS_PREFIX = new SimpleString("ARGS-");
    static final AbstractString ACCESS_FORM_PREFIX =
        new SimpleString("ACCESS-FORM-");
    static final AbstractString ENVIRONMENT_PREFIX =
        new SimpleString("ENVIRONMENT-");
    static final Symbol EVAL_WHEN = Symbol.EVAL_WHEN;
    /**
     * Both forms are wrapped in these situations, so the setf expander is defined at compile time
     * as well as at load time and when evaluated.
     */
    static final LispObject EVAL_WHEN_SITUATIONS =
        Lisp.readObjectFromString("(:LOAD-TOPLEVEL :COMPILE-TOPLEVEL :EXECUTE)");
    static final LispObject DEFSETF_EVAL_WHEN_SITUATIONS =
        Lisp.readObjectFromString("(:LOAD-TOPLEVEL :COMPILE-TOPLEVEL :EXECUTE)");
    static final Symbol FUNCTION = Symbol.FUNCTION;
    static final Symbol LAMBDA = Symbol.LAMBDA;
    static final Symbol DECLARE = Symbol.DECLARE;
    static final Symbol IGNORE = Symbol.IGNORE;
    static final Symbol PERCENT_DEFSETF =
        Lisp.internInPackage("%DEFSETF", "SYSTEM");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol BLOCK = Symbol.BLOCK;
   
    @Override
	public final LispObject execute(LispObject args, LispObject env)
    {
        LispThread thread = LispThread.currentThread();
        // name is the second element of args, and rest holds everything after it; for (defsetf
        // car-of set-car-of "doc"), rest is (set-car-of "doc").
        final LispObject name = args.cadr();
        final LispObject rest = args.cdr().cdr();
        // A non-list third element is an update function name and selects the short form. The
        // documentation is quoted in only when a string follows that name; otherwise NIL is
        // passed, so (defsetf foo set-foo) gives NIL for the documentation.
        if (!rest.car().listp()) // Short form.
            return list(Symbol.EVAL_WHEN,
                        EVAL_WHEN_SITUATIONS,
                        thread.execute(BACKQ_LIST, DEFINE_SETF_MACRO,
                                  list(QUOTE, name),
                                  NIL,
                                  list(QUOTE, rest.car()),
                                  rest.car() != NIL &&
                                  rest.cadr() instanceof AbstractString ?
                                  list(QUOTE, rest.cadr()) :
                                  NIL));
        // The long form needs a store-variable list after the access lambda list. Both (defsetf
        // foo (x)) and (defsetf foo (x) new) go to ERROR here instead of being expanded.
        if (rest.cdr() == NIL || !rest.cadr().listp())
            return thread.execute(ERROR, ILL_FORMED_DEFSETF_MESSAGE, name);
        // Long form.
        LispObject storeVars = rest.cadr();
        if (!storeVars.listp())
            storeVars =
                thread.execute(ERROR, DEFMACRO_BOGUS_SUBLIST_ERROR,
                                      KIND_KEYWORD, DESTRUCTURING_BIND,
                                      OBJECT_KEYWORD, storeVars,
                                      LAMBDA_LIST_KEYWORD, REST_STORE_VARIABLES_LIST);
        final LispObject accessLambdaList = rest.car();
        // body is every element after the store-variable list and becomes the forms that
        // PARSE-DEFMACRO wraps.
        final LispObject body = rest.cdr().cdr();
        // These fresh symbols name the inner lambda's argument list, the access form, and the
        // environment parameter that is declared ignored.
        final LispObject argsSymbol = thread.execute(GENSYM, ARGS_PREFIX);
        final LispObject accessFormSymbol =
            thread.execute(GENSYM, ACCESS_FORM_PREFIX);
        final LispObject environmentSymbol =
            thread.execute(GENSYM, ENVIRONMENT_PREFIX);
        // Clearing the thread's multiple values first means any values array read below comes from
        // PARSE-DEFMACRO and not from the earlier GENSYM calls.
        thread.clearValues();
        // The lambda list passed is the access lambda list consed onto the store variables, so one
        // destructuring covers both; (x) and (new) give ((x) new). DEFSETF is passed as the kind,
        // along with :ANONYMOUSP T.
        LispObject ret = thread.execute(PARSE_DEFMACRO_SYMBOL,
                                      new Cons(accessLambdaList, storeVars),
                                      argsSymbol,
                                      body,
                                      name,
                                      DEFSETF_SYMBOL,
                                      ANONYMOUSP_KEYWORD, T);
        // When the call left no values array or fewer than two entries, thread.getValues(ret, 2)
        // supplies the two values read next.
        LispObject values[] = thread._values;
        if (values == null || values.length < 2)
            values = thread.getValues(ret, 2);
        final LispObject parsedBody = values[0];
        final LispObject parsedEnv = values[1];
        // Values are cleared again so the caller does not see PARSE-DEFMACRO's values along with
        // the returned form.
        thread.clearValues();
        // The expander is a lambda of an access form and an ignored environment. It calls %DEFSETF
        // with the access form, the store-variable count computed now (1 for (new)), and a lambda
        // over the args symbol that runs the parsed body in a BLOCK named after the accessor. The
        // parsed environment follows NIL, quoted.
        return
            list(EVAL_WHEN,
                 DEFSETF_EVAL_WHEN_SITUATIONS,
                 thread.execute(BACKQ_LIST, DEFINE_SETF_MACRO,
                           list(QUOTE, name),
                           list(FUNCTION,
                                list(LAMBDA,
                                     list(accessFormSymbol, environmentSymbol),
                                     list(DECLARE, list(IGNORE, environmentSymbol)),
                                     list(PERCENT_DEFSETF,
                                          accessFormSymbol,
                                          thread.execute(LENGTH, storeVars),
                                          list(FUNCTION,
                                               list(LAMBDA,
                                                    list(argsSymbol),
                                                    list(BLOCK,
                                                         name,
                                                         parsedBody)))))),
                           NIL,
                           list(QUOTE, parsedEnv)));
    }

    public defsetf_2()
    {
        super(NIL, readObjectFromString("(#1? #2?)"));
    }
    }
