/*
 * Constructor closure for YACC::ACCEPT-ACTION structures. Its processor declares no required,
 * optional or keyword parameters. Each call builds the slot values by calling LIST with no
 * arguments and hands the structure name and that list to SYSTEM::%MAKE-STRUCTURE.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_231 extends CompiledClosure
{
  final static Symbol ACCEPT_ACTION_CLASS_NAME = 
    Lisp.internInPackage("ACCEPT-ACTION", "YACC");
  final static Symbol MAKE_STRUCTURE_SYMBOL = 
    Lisp.internInPackage("%MAKE-STRUCTURE", "SYSTEM");
  final static Symbol LIST_SYMBOL = Symbol.LIST;

  public LispObject execute(LispObject[] args)
  {
    args = processArgs(args, 
                       null);

    LispThread thread = LispThread.currentThread();

    // LIST with no arguments yields NIL, so the new structure receives an empty slot-value list.
    LispObject value = thread.execute(LIST_SYMBOL);

    return thread.execute(MAKE_STRUCTURE_SYMBOL,
                          ACCEPT_ACTION_CLASS_NAME,
                          value);
  }

  public yacc_tmp4JWY8VE5_231()
  {
    this(new ArgumentListProcessor(null, 0, 
                                   new ArgumentListProcessor.OptionalParam[]{},
                                   new ArgumentListProcessor.KeywordParam[]{},
                                   true,
                                   false,
                                   null));
  }

  private yacc_tmp4JWY8VE5_231(ArgumentListProcessor processor)
  {
    // The processor is created before this closure exists, so the link back is set only after
    // super has run.
    super(processor);
    // the processor needs a reference back to this function
    processor.setFunction(this);
  }
}
