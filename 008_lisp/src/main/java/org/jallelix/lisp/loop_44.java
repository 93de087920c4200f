/*
 * Expands LOOP-STORE-TABLE-DATA into a SETF of GETHASH keyed by the symbol's name. Entries stored
 * this way are the ones LOOP-LOOKUP-KEYWORD finds, because both sides use SYMBOL-NAME as the key.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

//###loop-store-table-data
public final class loop_44 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1)
    {
        final LispThread thread = LispThread.currentThread();
        // arg0 is the whole macro form, so its cdr holds the arguments. Exactly three are
        // required, and any other count goes to ARG-COUNT-ERROR with three as both bounds.
        if (((Fixnum) thread.execute(LENGTH_FUNCTION, arg0.cdr())).value != 3)
            thread.execute(ARG_COUNT_ERROR,
                    DEFMACRO, LOOP_STORE_TABLE_DATA,
                    arg0.cdr(),
                    LAMBDA_LIST,
                    THREE, THREE);
        
        LispObject symbol;
        LispObject table;
        LispObject datum;
        // Arguments are taken by position from the cdr chain. They are inserted into the expansion
        // unevaluated, so each is evaluated once in the generated code.
        symbol = arg0.cadr(); table = arg0.cdr().cadr(); datum = arg0.cdr().cdr().cadr();
        
        // Example: (loop-store-table-data 'for tbl fn) gives (setf (gethash (symbol-name 'for)
        // tbl) fn), storing fn under the string "FOR".
        return new Cons(SETF,
                        new Cons(new Cons(GETHASH,
                                          new Cons(new Cons(SYMBOL_NAME,
                                                            new Cons(symbol)),
                                                   new Cons(table))),
                                 new Cons(datum)));                
    }
    
    static final LispObject LAMBDA_LIST =
        readObjectFromString("(SYMBOL TABLE DATUM)");
    
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    
    static final Symbol LOOP_STORE_TABLE_DATA =
        internInPackage("LOOP-STORE-TABLE-DATA", "LOOP");
    
    static final Symbol DEFMACRO =
        Symbol.DEFMACRO;

    // Run-time context.
    static final Symbol LENGTH_FUNCTION = Symbol.LENGTH;
    static final LispInteger THREE = Fixnum.constants[3];
    
    // Macro body
    static final Symbol SETF = Symbol.SETF;
    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol SYMBOL_NAME = Symbol.SYMBOL_NAME;

    public loop_44()
    {
        super(Lisp.NIL, readObjectFromString("(#29? #30?)"));
    }
}
