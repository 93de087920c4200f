package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Builds a scanner over the string and runs the token loop closure with that scanner as its only
 * captured variable.
 */
public final class parser_tmpTWZSEZ84_9 extends CompiledPrimitive
{
    /**
     * A shared template. Each call builds its own closure from it, so scanners are not shared
     * between calls.
     */
    static final LispObject TOKEN_LOOP_FUNCTION = new parser_tmpTWZSEZ84_10();
    static final Symbol RE_SCANNER_SYMBOL = internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
    
    public parser_tmpTWZSEZ84_9() {
        super(internInPackage("SHOW-TOKENS", "LISPBUILDER-REGEX"),
              readObjectFromString("(STR)"));
    }

    @Override
    public LispObject execute(LispObject str) {
        CompiledClosure tokenLoop;
        LispThread thread = LispThread.currentThread();
        // the closure captures a single variable (the scanner), so create a single element array
        ClosureBinding env[] = { new ClosureBinding(null) };
        // RE-SCANNER is called as a function on the string to make the scanner.
        LispObject scanner = thread.execute(RE_SCANNER_SYMBOL, str);
        // Replaces the placeholder binding once the scanner exists.
        env[0] = new ClosureBinding(scanner);
        thread._values = null;
        tokenLoop = (CompiledClosure)TOKEN_LOOP_FUNCTION;
        // a compiled closure is instantiated with an array of bindings,
        // so copy the current bindings into a fresh array
        ClosureBinding paramArray[] = new ClosureBinding[env.length];
        System.arraycopy(env, 0, paramArray, 0, env.length);
        // construct the compiled closure provided the parameter array, and then execute the closure
        return makeCompiledClosure(tokenLoop, paramArray).execute();
    }
}
