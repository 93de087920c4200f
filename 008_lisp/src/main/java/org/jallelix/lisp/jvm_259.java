/*
 * Rewrites a call form (VARIABLE-BLOCK x) into a direct slot access (STRUCTURE-REF (THE
 * VARIABLE-INFO x) 19). execute receives the whole form, counts the arguments after the operator
 * with LENGTH, and rewrites only when there is exactly one. With any other count it builds an
 * argument-count error description and hands back the form itself.
 */
package org.jallelix.lisp;

// Source transform: (VARIABLE-BLOCK instance) => (STRUCTURE-REF (THE VARIABLE-INFO instance) 19)
public final class jvm_259 extends CompiledPrimitive
{
    private static final Symbol VARIABLE_BLOCK =
        Lisp.internInPackage("VARIABLE-BLOCK", "JVM");
    private static final Symbol DEFMACRO =
        Symbol.DEFMACRO;
    private static final Symbol MINIMUM =
        Lisp.internKeyword("MINIMUM");
    private static final Symbol LIST =
        Symbol.LIST;

    private static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    private static final Symbol NAME =
        Keyword.NAME;
    private static final Symbol KIND =
        Lisp.internKeyword("KIND");
    private static final Symbol ARGUMENT =
        Lisp.internKeyword("ARGUMENT");
    private static final Symbol LAMBDA_LIST =
        Lisp.internKeyword("LAMBDA-LIST");
    /**
     * The lambda list goes into the error description so the mismatch is reported against the
     * single parameter INSTANCE.
     */
    private static final LispObject INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    private static final LispInteger ONE =
        Fixnum.constants[1];
    private static final Symbol MAXIMUM =
        Lisp.internKeyword("MAXIMUM");
    private static final Symbol LENGTH =
        Symbol.LENGTH;
    private static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    
    private static final Symbol THE =
        Symbol.THE;
    private static final Symbol VARIABLE_INFO =
        Lisp.internInPackage("VARIABLE-INFO", "JVM");
    private static final LispInteger SLOT_INDEX = 
        Fixnum.constants[19];

    public jvm_259()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#153?)"));
    }
    
    public LispObject execute( final LispObject form )
    {
        final LispThread thread = LispThread.currentThread();
        // The result of LENGTH is cast to Fixnum. For (VARIABLE-BLOCK v) the cdr is (v), of length
        // 1, so the rewrite goes ahead, while (VARIABLE-BLOCK) gives 0 and (VARIABLE-BLOCK a b)
        // gives 2.
        if ( ( (Fixnum) thread.execute( LENGTH, form.cdr() ) ).value != 1 ) {
            // Builds a keyword list describing the mismatch: kind DEFMACRO, the operator name, the
            // arguments received, the lambda list, and a minimum and maximum of 1.
            thread.execute
                (
                 LIST, 
                 ARG_COUNT_ERROR,
                 KIND, DEFMACRO,
                 NAME, VARIABLE_BLOCK, 
                 ARGUMENT, form.cdr(), 
                 LAMBDA_LIST, INSTANCE_LAMBDA_LIST, 
                 MINIMUM, ONE, 
                 MAXIMUM, ONE 
                 );
            thread._values = null;
            // Returning the same form object instead of a new list leaves the call as it was
            // written.
            return form;
        }
        final LispObject instance = form.cadr();
        // The list is assembled by hand. For the argument x the result is (STRUCTURE-REF (THE
        // VARIABLE-INFO x) 19), where THE wraps the argument with its expected type.
        return new Cons( STRUCTURE_REF,
                   new Cons( new Cons(THE, new Cons(VARIABLE_INFO, new Cons(instance))), 
                             new Cons( SLOT_INDEX ) ) );
    }
}
