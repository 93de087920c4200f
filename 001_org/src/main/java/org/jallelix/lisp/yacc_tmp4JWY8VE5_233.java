/*
 * Keyword-accepting constructor for YACC::REDUCE-ACTION structures. After the processor fills the
 * argument array, the two required values, the chosen action and the :ACTION-FORM value go in that
 * order to SYSTEM::MAKE-STRUCTURE. The fallback action is the resolved global LIST function,
 * cached in a static field.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_233 extends CompiledClosure
{
  final static Symbol REDUCE_ACTION_CLASS_NAME = 
    Lisp.internInPackage("REDUCE-ACTION", "YACC");
  final static Symbol MAKE_STRUCTURE_SYMBOL = 
    Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  /**
   * Shared by all instances and assigned only in the private constructor, so it stays null until
   * the first instance is built. Each later construction overwrites it.
   */
  static LispObject listFunction;

  public LispObject execute(LispObject[] args)
  {
    args = processArgs(args, 
                       null);

    LispThread thread = LispThread.currentThread();

    LispObject value2;

    // the action defaults to the LIST function unless it was supplied
    if (args[3] != Lisp.NIL)
      value2 = args[2];
    else
      value2 = listFunction;

    // Index 3 is the flag tested above: if it is NIL, the cached LIST function is stored in place
    // of args[2]. For example, a call with only two positional values stores them, the LIST
    // function and args[4].
    return thread.execute(MAKE_STRUCTURE_SYMBOL,
                          REDUCE_ACTION_CLASS_NAME,
                          args[0],
                          args[1],
                          value2,
                          args[4]);
  }

  public yacc_tmp4JWY8VE5_233()
  {
    // Declares two required parameters and the keywords :ACTION and :ACTION-FORM, each with NIL as
    // its default.
    this(new ArgumentListProcessor(null, 2, 
                                   new ArgumentListProcessor.OptionalParam[]{},
                                   new ArgumentListProcessor.KeywordParam[]{
                                     new ArgumentListProcessor.KeywordParam(true, 
                                                                            Lisp.NIL, 
                                                                            Lisp.internKeyword("ACTION")),
                                     new ArgumentListProcessor.KeywordParam(false, 
                                                                            Lisp.NIL, 
                                                                            Lisp.internKeyword("ACTION-FORM"))},
                                   true,
                                   false,
                                   null));
  }

  private yacc_tmp4JWY8VE5_233(ArgumentListProcessor processor)
  {
    super(processor);
    // the processor needs a reference back to this function
    processor.setFunction(this);

    // Reads LIST's current global function once per construction. getSymbolFunctionOrDie fails if
    // LIST has no function.
    listFunction = Symbol.LIST.getSymbolFunctionOrDie().resolve();
  }
}
