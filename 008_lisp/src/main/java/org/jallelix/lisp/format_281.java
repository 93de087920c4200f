/*
 * Interprets a FORMAT logical-block directive at run time. It picks the block's argument and
 * stores it in slot 5 of a fourteen-slot binding array; slots 0 to 4 carry orig_args, prefix,
 * insides, suffix and atsignp. With a non-NIL atsignp the argument is the whole remaining argument
 * list; otherwise it is the next single argument popped from args. per_line_p chooses which body
 * closure gets a copy of that array. The closure, the argument and the stream resolved through
 * OUT-SYNONYM-OF then go to MAYBE-INITIATE-XP-PRINTING. The result is the unused argument list, or
 * NIL under atsign because the block takes everything.
 */
package org.jallelix.lisp;

public final class format_281 extends CompiledPrimitive
{
  final static LispObject PER_LINE_CLOSURE;
  final static LispObject PLAIN_CLOSURE;
  final static Symbol OUT_SYNONYM_OF;
  final static Symbol MAYBE_INITIATE_XP_PRINTING;
  final static Symbol LOGICAL_BLOCK_POPPER;
  final static AbstractString NO_MORE_ARGUMENTS;
  final static Symbol KEY_COMPLAINT;
  final static Symbol FORMAT_ERROR;
  final static Symbol ERROR = Symbol.ERROR;

  static
  {
    FORMAT_ERROR = Lisp.internInPackage( "FORMAT-ERROR", "FORMAT" );
    KEY_COMPLAINT = Lisp.internKeyword ( "COMPLAINT" );
    NO_MORE_ARGUMENTS = new SimpleString( "no more arguments" );
    LOGICAL_BLOCK_POPPER = Lisp.internInPackage( "*LOGICAL-BLOCK-POPPER*", "FORMAT" );

    MAYBE_INITIATE_XP_PRINTING = Lisp.internInPackage("MAYBE-INITIATE-XP-PRINTING", "XP");
    OUT_SYNONYM_OF = Lisp.internInPackage("OUT-SYNONYM-OF", "SYSTEM");

    PLAIN_CLOSURE = new format_284(); 

    PER_LINE_CLOSURE = new format_282(); 
  }


  public LispObject execute(LispObject stream, LispObject orig_args, LispObject args, LispObject prefix, LispObject per_line_p, LispObject insides, LispObject suffix, LispObject atsignp)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject VariableTemp;
    ClosureBinding[] closureBindings = new ClosureBinding[] {
        new ClosureBinding(orig_args), // 0
        new ClosureBinding(prefix), // 1
        new ClosureBinding(insides), // 2
        new ClosureBinding(suffix), // 3
        new ClosureBinding(atsignp), // 4
        new ClosureBinding(null), // 5: arg
        new ClosureBinding(null), // 6
        new ClosureBinding(null), // 7
        new ClosureBinding(null), // 8
        new ClosureBinding(null), // 9
        new ClosureBinding(null), // 10
        new ClosureBinding(null), // 11
        new ClosureBinding(null), // 12
        new ClosureBinding(null), // 13
    };
    

    VariableTemp = closureBindings[4].value;
    if (VariableTemp != Lisp.NIL) 
    {
      // With the atsign modifier the remaining argument list itself is used.
      VariableTemp = args;
    }
    else 
    {
      // Without atsign the block needs one argument, so an empty list signals FORMAT-ERROR with
      // the no-more-arguments complaint before car is taken.
      if (args == Lisp.NIL) 
          thread.execute(ERROR,
                         FORMAT_ERROR,
                         KEY_COMPLAINT, NO_MORE_ARGUMENTS);
      // When *LOGICAL-BLOCK-POPPER* holds a non-NIL function it is called before the argument is
      // popped.
      if (LOGICAL_BLOCK_POPPER.symbolValue(thread) != Lisp.NIL) 
          thread.execute(LOGICAL_BLOCK_POPPER.symbolValue(thread));
      thread._values = null;

      VariableTemp = args.car();
      args = args.cdr();
    }
    
    
    closureBindings[5] = new ClosureBinding(VariableTemp);
    
    
    if(per_line_p != Lisp.NIL)
    {
        VariableTemp = closureBindings[5].value;
        closureBindings[6] = new ClosureBinding(VariableTemp);
        // The copy is shallow: the closure shares the same ClosureBinding objects, so value
        // changes made through them are seen by both, but replacing a slot in either array
        // afterwards is not.
        ClosureBinding[] closureCopy = new ClosureBinding[14];
        System.arraycopy(closureBindings, 0, closureCopy, 0, 14);
        thread.execute(MAYBE_INITIATE_XP_PRINTING,
                       closureBindings[6].value,
                       Lisp.makeCompiledClosure( (CompiledClosure)PER_LINE_CLOSURE, closureCopy ),
                       thread.execute(OUT_SYNONYM_OF, stream));
        
    }
    else
    {
        VariableTemp = closureBindings[5].value;
        // The plain case keeps its copy of the argument in slot 10, where the per-line case uses
        // slot 6.
        closureBindings[10] = new ClosureBinding(VariableTemp);
        ClosureBinding[] closureCopy = new ClosureBinding[14];
        System.arraycopy(closureBindings, 0, closureCopy, 0, 14);
        thread.execute(MAYBE_INITIATE_XP_PRINTING,
                       closureBindings[10].value,
                       Lisp.makeCompiledClosure( (CompiledClosure)PLAIN_CLOSURE, closureCopy ),
                       thread.execute(OUT_SYNONYM_OF, stream));
        
    }
    thread.clearValues();

    VariableTemp = closureBindings[4].value;
    // Example: with atsign, args (1 2) all go to the block and NIL is returned; without it, 1 goes
    // to the block and (2) is returned.
    return VariableTemp != Lisp.NIL ? Lisp.NIL : args;
    
  }


  public format_281()
  {
    super(Lisp.internInPackage("INTERPRET-FORMAT-LOGICAL-BLOCK", "FORMAT"),
          Lisp.readObjectFromString("(STREAM ORIG-ARGS ARGS PREFIX PER-LINE-P INSIDES SUFFIX ATSIGNP)"));
  }
}
