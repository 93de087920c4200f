/*
 * Builds a component list from one required path string and one optional list of base components,
 * which defaults to NIL. PATH-COMPONENTS splits the path, APPEND puts the base list in front, and
 * the joined list goes to TRANSLATE-DOTS so that ".." entries are resolved across both parts.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Splits a path into components and resolves ".." entries; unless the path
// starts with '/', the optional components given are prepended first.
public final class path_tmp6IWNEOU5_1 extends CompiledClosure
{
    static final Symbol APPEND_SYMBOL = Symbol.APPEND;
    static final LispInteger ZERO = Fixnum.ZERO;
    static final Symbol POSITION_SYMBOL = Symbol.POSITION;
    static final LispCharacter SLASH_CHAR = LispCharacter.getInstance('/');
    static final Symbol PATH_COMPONENTS_SYMBOL = internInPackage("PATH-COMPONENTS", "FCFS");
    static final Symbol TRANSLATE_DOTS_SYMBOL = internInPackage("TRANSLATE-DOTS", "FCFS");
    public path_tmp6IWNEOU5_1() {
        // One required parameter and one optional parameter with a default of NIL, and no keyword
        // or rest parameters; processArgs fills args[1] with NIL when the caller omits it.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { 
                new ArgumentListProcessor.OptionalParam(false, NIL)}, new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private path_tmp6IWNEOU5_1(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public LispObject execute(LispObject[] args) {
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        LispObject path = args[0];
        Symbol functionSymbol = TRANSLATE_DOTS_SYMBOL;
        Symbol appendSymbol = APPEND_SYMBOL;
        // A '/' at index 0 drops the base list. When there is no slash, POSITION returns NIL,
        // which is not equal to 0, so the base list is still used: base ("home") with "lib/x"
        // joins to ("home" "lib" "x").
        LispObject arg0 = ZERO.equal(thread.execute(POSITION_SYMBOL, SLASH_CHAR, path)) ? NIL : args[1];
        LispObject arg1 = thread.execute(PATH_COMPONENTS_SYMBOL, path);
        thread._values = null;
        // Dots are resolved after the join, so ".." can remove a base component: base ("a" "b")
        // with "../c" gives ("a" "c").
        return thread.execute(functionSymbol, thread.execute(appendSymbol, arg0, arg1));
    }
}
