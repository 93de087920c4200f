/*
 * Rewrites a call form (VAR-REF-VARIABLE r) into a direct slot access (STRUCTURE-REF (THE VAR-REF
 * r) 0). execute takes the whole form, counts the arguments after the operator with LENGTH, and
 * rewrites only when there is exactly one. With any other count it builds an argument-count error
 * description and returns the form itself.
 */
package org.jallelix.lisp;

// Source transform: (VAR-REF-VARIABLE instance) => (STRUCTURE-REF (THE VAR-REF instance) 0)
public final class jvm_270 extends CompiledPrimitive
{
    private static final Symbol VAR_REF_VARIABLE =
        Lisp.internInPackage("VAR-REF-VARIABLE", "JVM");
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
     * The single-parameter lambda list goes into the error description built when the count does
     * not match.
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
    private static final Symbol VAR_REF =
        Lisp.internInPackage("VAR-REF", "JVM");
    private static final LispInteger INDEX_ZERO = 
        Fixnum.constants[0];

    public jvm_270()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#156?)"));
    }
    
    public LispObject execute( final LispObject form )
    {
        final LispThread thread = LispThread.currentThread();
        // LENGTH's result is cast to Fixnum. (VAR-REF-VARIABLE r) has cdr (r), of length 1, and
        // goes on to the rewrite, while zero or two arguments take the error branch.
        if ( ( (Fixnum) thread.execute( LENGTH, form.cdr() ) ).value != 1 ) {
            // Builds a keyword list describing the mismatch: kind DEFMACRO, the operator name, the
            // arguments received, the lambda list, and a minimum and maximum of 1.
            thread.execute
                (
                 LIST, 
                 ARG_COUNT_ERROR,
                 KIND, DEFMACRO,
                 NAME, VAR_REF_VARIABLE, 
                 ARGUMENT, form.cdr(), 
                 LAMBDA_LIST, INSTANCE_LAMBDA_LIST, 
                 MINIMUM, ONE, 
                 MAXIMUM, ONE 
                 );
            thread._values = null;
            // Handing back the same form object leaves the call exactly as written.
            return form;
        }
        // The local named variable is the instance argument, the only element after the operator.
        final LispObject variable = form.cadr();
        // For the argument r the result is (STRUCTURE-REF (THE VAR-REF r) 0), which reads the slot
        // where MAKE-VAR-REF stores the variable.
        return new Cons( STRUCTURE_REF,
                         new Cons( new Cons( THE, new Cons( VAR_REF, new Cons( variable ) ) ), 
                                   new Cons( INDEX_ZERO ) ) );
    }
}
