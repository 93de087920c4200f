/*
 * Pops the next item for a pretty-printing logical block from the list held in binding slot 12.
 * PPRINT-POP-CHECK+ first gets that list and slot 11. A non-NIL answer ends the block by a
 * non-local return with NIL to the LOGICAL-BLOCK tag held in slot 13. Otherwise the car is
 * returned and the cdr is stored back into slot 12, so each call consumes one element.
 */
package org.jallelix.lisp;

public final class format_285 extends CompiledClosure
{
  final static Symbol LOGICAL_BLOCK;
  final static Symbol PPRINT_POP_CHECK = Lisp.internInPackage( "PPRINT-POP-CHECK+", "XP" );

  static
  {
    LOGICAL_BLOCK = Lisp.internInPackage( "LOGICAL-BLOCK", "XP" );
  }


  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] closureBindings = ctx;
    LispObject VariableTemp;

    VariableTemp = thread.execute(PPRINT_POP_CHECK, closureBindings[12].value, closureBindings[11].value);
    thread.clearValues();

    if(VariableTemp != Lisp.NIL)
    {
        thread.clearValues();
        return Lisp.nonLocalReturn( closureBindings[13].value, LOGICAL_BLOCK, Lisp.NIL);
    }
    else
    {
        VariableTemp = closureBindings[12].value.car();
        closureBindings[12].value = closureBindings[12].value.cdr();
        return VariableTemp;
    }
  }


  public format_285()
  {
    // Zero required, optional and keyword parameters: the closure takes no arguments.
    this(new org.jallelix.lisp.ArgumentListProcessor(
              null,
              0,
              new ArgumentListProcessor.OptionalParam[] {
              },
              new ArgumentListProcessor.KeywordParam[] {
              },
              false,
              false,
              null) );
  }

  private format_285(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
