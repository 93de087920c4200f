/*
 * Expands a (SETF CATALOGUE-TABLES) form. Given a whole form with exactly two arguments, a value
 * and an instance, it builds a STRUCTURE-SET call that stores the value at slot ZERO_INDEX of the
 * instance, declared as a CATALOGUE.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transforms_tmp1MMGY0Z2_7 extends CompiledPrimitive
{
    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
    /**
     * Used as both minimum and maximum, matching the check below that exactly two arguments follow
     * the form's head.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[2];
    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    static final LispObject VALUE_INSTANCE_LIST = 
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    static final LispObject SETF_CATALOGUE_TABLES =
    Lisp.readObjectFromString("(SETF CATALOGUE-TABLES)");
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol ARG_COUNT_ERROR_SYMBOL = 
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
    static final Symbol CATALOGUE_SYMBOL =
    Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol STRUCTURE_SET_SYMBOL = 
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");     
    static final LispInteger ZERO_INDEX = Fixnum.constants[0];
    
    public final LispObject execute (LispObject arg)
    {
        LispThread thread = LispThread.currentThread();
        
        // arg is the whole macro form, so the arguments are its cdr.
        LispObject length = thread.execute(LENGTH_SYMBOL,arg.cdr());
        if (((Fixnum) length).value != 2) {
            // On a wrong count this argument-error description list is built but not kept, and the
            // form is returned unchanged.
            thread.execute(LIST_SYMBOL, new LispObject[] {
            ARG_COUNT_ERROR_SYMBOL,
            KIND_KEYWORD,DEFMACRO_SYMBOL,
            NAME_KEYWORD, SETF_CATALOGUE_TABLES,
            ARGUMENT_KEYWORD,arg.cdr(),
            LAMBDA_LIST_KEYWORD, VALUE_INSTANCE_LIST,
            MINIMUM_KEYWORD, ARG_COUNT,
            MAXIMUM_KEYWORD, ARG_COUNT });
            thread._values = null;
            return arg;
        }
        
        // In lambda-list order (VALUE INSTANCE), cadr is the value and caddr the instance.
        LispObject value = arg.cadr();
        LispObject item = arg.cdr().cadr();
        
        // Example: (F V I) expands to (STRUCTURE-SET (THE CATALOGUE I) ZERO_INDEX V), using the
        // symbols interned above.
        Cons result =
        new Cons(STRUCTURE_SET_SYMBOL,
        new Cons(new Cons(THE_SYMBOL,
                new Cons(CATALOGUE_SYMBOL,
                new Cons(item))),
                new Cons(ZERO_INDEX,
                new Cons(value))));
        
        return result;
    }
    
    public transforms_tmp1MMGY0Z2_7() {
        super(NIL,
        Lisp.readObjectFromString("(#4?)"));
    }
}
