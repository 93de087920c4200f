/*
 * Body closure for printing a VARIABLE-INFO. It takes no arguments and reads the object from
 * closure slot 0 and the stream from slot 1, both filled by the creating method function. It
 * checks the object with SYSTEM::REQUIRE-TYPE before each slot read, prints slot 0 with PRINC,
 * then writes " in ", then follows slot 18 to a COMPILAND and prints that object's slot 0.
 */
package org.jallelix.lisp;

// Prints the variable's name, " in ", and the name of its compiland.
public final class jvm_263 extends CompiledClosure
{
    final static Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    private static final Symbol PRINC =
        Symbol.PRINC;
    private static final AbstractString IN_STRING =
        new SimpleString(" in ");
    private static final Symbol VARIABLE_INFO =
        Lisp.internInPackage("VARIABLE-INFO", "JVM");
    private static final Symbol COMPILAND =
        Lisp.internInPackage("COMPILAND", "JVM");

    public jvm_263()
    {
        // The processor is given a count of 0 and empty optional and keyword parameter arrays,
        // matching the no-argument execute.
        this( new ArgumentListProcessor( null, 0,
                                         new ArgumentListProcessor.OptionalParam[0], 
                                         new ArgumentListProcessor.KeywordParam[0],
                                         false, false, null ) );
    }

    // The processor can only be bound to this function after the super call.
    private jvm_263( ArgumentListProcessor processor )
    {
        super( processor );
        processor.setFunction(this);
    }

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        {
            Symbol function_name = PRINC;
            LispObject variable_info = ctx[0].value;
            // The type check comes before the raw slot read, so getSlotValue_0 runs only after
            // REQUIRE-TYPE has returned for this object.
            thread.execute( REQUIRE_TYPE, variable_info, VARIABLE_INFO );
            thread.execute( function_name, variable_info.getSlotValue_0(), ctx[1].value );
        }

        {  
            // The separator goes to the same stream from slot 1, between the two field outputs.
            thread.execute( PRINC, IN_STRING, ctx[1].value );
        }
               
        { 
            Symbol function_name = PRINC;
            LispObject variable_info = ctx[0].value;
            thread.execute( REQUIRE_TYPE, variable_info, VARIABLE_INFO );
            // Slot 18 of the VARIABLE-INFO should hold a COMPILAND, and the next line checks this
            // before the compiland's slot 0 is read.
            final LispObject compiland = variable_info.getSlotValue(18);
            thread.execute( REQUIRE_TYPE, compiland, COMPILAND );
            // Only this last PRINC result is returned, so the closure's value is what PRINC gives
            // for the compiland's slot 0.
            return thread.execute( function_name, compiland.getSlotValue_0(), ctx[1].value );
        }
    }
}
