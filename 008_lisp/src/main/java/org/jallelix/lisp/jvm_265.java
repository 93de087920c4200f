/*
 * Body closure that writes a VARIABLE-INFO's contents to a stream, reading the object from closure
 * slot 0 and the stream from slot 1. It checks the object's type with SYSTEM::REQUIRE-TYPE before
 * each access. It prints slot 0 with PRINC, writes " in ", then reads slot 18, checks that it is a
 * COMPILAND, and prints that compiland's slot 0.
 */
package org.jallelix.lisp;

// Prints the variable's name, " in ", and the name of its compiland.
public final class jvm_265 extends CompiledClosure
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

    public jvm_265()
    {
        // The processor is built with a count of 0 and empty optional and keyword parameter
        // arrays, so the function accepts no arguments of its own.
        this( new ArgumentListProcessor( null, 0,
                                         new ArgumentListProcessor.OptionalParam[0], 
                                         new ArgumentListProcessor.KeywordParam[0],
                                         false, false, null ) );
    }

    // The processor can only be bound to this function after the super call.
    private jvm_265( ArgumentListProcessor processor )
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
            // This check runs before getSlotValue_0, so the raw read is reached only once
            // REQUIRE-TYPE has returned for this object.
            thread.execute( REQUIRE_TYPE, variable_info, VARIABLE_INFO );
            thread.execute( function_name, variable_info.getSlotValue_0(), ctx[1].value );
        }

        {  
            // The literal " in " is written to the stream in slot 1, between the two field
            // outputs.
            thread.execute( PRINC, IN_STRING, ctx[1].value );
        }
               
        { 
            Symbol function_name = PRINC;
            LispObject variable_info = ctx[0].value;
            thread.execute( REQUIRE_TYPE, variable_info, VARIABLE_INFO );
            // Index 18 of the VARIABLE-INFO is read as the compiland, and its type is checked on
            // the next line before its slot 0 is printed.
            final LispObject compiland = variable_info.getSlotValue(18);
            thread.execute( REQUIRE_TYPE, compiland, COMPILAND );
            // The closure returns what this final PRINC returns for the compiland's slot 0.
            return thread.execute( function_name, compiland.getSlotValue_0(), ctx[1].value );
        }
    }
}
