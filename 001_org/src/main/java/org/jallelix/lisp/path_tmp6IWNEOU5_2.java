/*
 * Implements PATH-COMPONENTS, which splits a path string with PARSE-DSV, passing '/' and '\' as
 * its second and third arguments. Two REMOVE passes then drop the empty strings and the "."
 * entries. Given fields ("" "a" "" "." "b"), the result is ("a" "b").
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class path_tmp6IWNEOU5_2 extends CompiledPrimitive
{
    static final Symbol STRING_EQUAL_SYMBOL = Symbol.STRING_EQUAL;
    static final Symbol TEST_KEYWORD_SYMBOL = Keyword.TEST;
    static final Symbol REMOVE_SYMBOL = Symbol.REMOVE;
    static final LispCharacter BACKSLASH_CHAR = LispCharacter.getInstance('\\');
    static final LispCharacter SLASH_CHAR = LispCharacter.getInstance('/');
    static final Symbol PARSE_DSV_SYMBOL = internInPackage("PARSE-DSV", "FCFS");
    static final AbstractString EMPTY_STRING = new SimpleString("");
    static final AbstractString DOT_STRING = new SimpleString(".");

    public path_tmp6IWNEOU5_2() {
        super(internInPackage("PATH-COMPONENTS", "FCFS"),
              readObjectFromString("(PATH-STRING)"));
    }

    @Override
    public LispObject execute(LispObject pathStr) {
        LispThread thread = LispThread.currentThread();
        // ; split on "/" and drop empty and "." components
        // (remove "." (remove "" (parse-dsv path #\/ #\\) :test #'string-equal) :test #'string-equal))
        Symbol REMOVE_function_symbol = REMOVE_SYMBOL;
        Symbol REMOVE_function_symbol2 = REMOVE_SYMBOL;
        LispObject dotStr = DOT_STRING;
        LispObject parsedDsv = thread.execute(PARSE_DSV_SYMBOL, pathStr, SLASH_CHAR, BACKSLASH_CHAR);
        LispObject emptyStr = EMPTY_STRING;
        LispObject str_equal_keyword_symbol = TEST_KEYWORD_SYMBOL;
        // The function object of STRING-EQUAL is passed as the :test argument, so each element is
        // compared with the target string as a whole string.
        LispObject string_equal_function_key = STRING_EQUAL_SYMBOL.getSymbolFunctionOrDie();
        thread._values = null;
        // The inner REMOVE drops empty strings and the outer one drops "."; ".." is kept because
        // whole strings are compared, and it is left for TRANSLATE-DOTS.
        LispObject nestedREMOVEresult = (thread.execute(REMOVE_function_symbol2, emptyStr, parsedDsv, str_equal_keyword_symbol, string_equal_function_key));
        LispObject str_equal_keyword_symbol2 = TEST_KEYWORD_SYMBOL;
        LispObject string_equal_function_key2 = STRING_EQUAL_SYMBOL.getSymbolFunctionOrDie();
        return thread.execute(REMOVE_function_symbol, dotStr, nestedREMOVEresult, str_equal_keyword_symbol2, string_equal_function_key2);
    }
}
