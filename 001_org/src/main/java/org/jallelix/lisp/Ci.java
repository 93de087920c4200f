/*
 * Turns a sequence argument S into a string. It maps the identity function over S to get a list,
 * runs that list through POST_PROCESS, and then maps identity again over the result with result
 * type STRING.
 */
package org.jallelix.lisp;

public final class Ci extends CompiledPrimitive
{
    static LispObject IDENTITY_FUNCTION;
    static final Symbol MAP = Symbol.MAP;
    static final Symbol STRING = Symbol.STRING;
    static final Symbol LIST = Symbol.LIST;
    static final LispObject POST_PROCESS;
    
    static
    {
        POST_PROCESS = new lexer_tmp1L8FLB9T_3();
    }
    
    @Override
    public final LispObject execute(LispObject aValue)
    {
        LispThread thread = LispThread.currentThread();
        Symbol $map = MAP;
        Symbol $string = STRING;
        LispObject identity = IDENTITY_FUNCTION;
        LispObject $zmap = POST_PROCESS.execute(thread.execute(MAP, LIST, IDENTITY_FUNCTION, aValue));
        thread._values = null;
        return thread.execute($map, $string, identity, $zmap);
    }
    
    public Ci()
    {
        super(Lisp.internInPackage("CI", "FCDB"), Lisp.readObjectFromString("(S)"));
        // execute reads this static field, so an instance must be constructed before any call to
        // execute.
        IDENTITY_FUNCTION = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    }
}
