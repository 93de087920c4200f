/*
 * Pops the next item for a pretty-printing logical block from the list held in binding slot 8.
 * PPRINT-POP-CHECK+ first gets that list and slot 7. A non-NIL answer ends the block by a
 * non-local return with NIL to the LOGICAL-BLOCK tag held in slot 9. Otherwise the car is returned
 * and the cdr is written back into slot 8, so successive calls walk down the list.
 */
package org.jallelix.lisp;

public final class format_283 extends CompiledClosure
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

    VariableTemp = thread.execute(PPRINT_POP_CHECK, closureBindings[8].value, closureBindings[7].value);
    thread.clearValues();

    if(VariableTemp != Lisp.NIL)
    {
        thread.clearValues();
        return Lisp.nonLocalReturn( closureBindings[9].value, LOGICAL_BLOCK, Lisp.NIL);
    }
    else
    {
        VariableTemp = closureBindings[8].value.car();
        closureBindings[8].value = closureBindings[8].value.cdr();
        return VariableTemp;
    }
  }


  public format_283()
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

  private format_283(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
