/*
 * Works in two calls: FLATTEN/NIL turns the nested VERSIONS into a flat sequence, then REDUCE
 * folds it with MAX from an initial value of 0.
 */
package org.jallelix.lisp;

// Answers the largest number in the flattened versions, or 0 if there is none.
public final class MaxVersion extends CompiledPrimitive
{
  static final Symbol REDUCE_SYMBOL = Symbol.REDUCE;
  static final Symbol FLATTEN_NIL_FUNCTION =
    Lisp.internInPackage("FLATTEN/NIL", "FCDB");
  static final Symbol INITIAL_VALUE_KEYWORD =
    Lisp.internKeyword("INITIAL-VALUE");
  static final LispInteger INITIAL_VALUE_ARG =
    Fixnum.constants[0];

  public MaxVersion()
  {
    super(Lisp.internInPackage("MAX-VERSION", "FCDB"),
          Lisp.readObjectFromString("(VERSIONS)"));
    // MAX_FUNCTION is static but set here, so execute relies on an instance having been
    // constructed. Each construction overwrites it with the resolved MAX function.
    MAX_FUNCTION = Symbol.MAX.getSymbolFunctionOrDie().resolve();
  }

  static LispObject MAX_FUNCTION;

  @Override
  public final LispObject execute(LispObject versions)
  {
    LispThread thread = LispThread.currentThread();

    LispObject flattened = thread.execute(FLATTEN_NIL_FUNCTION, versions);
    thread._values = null;
    // Example: flattened (3 1 4) folds as max(0,3)=3, max(3,1)=3, max(3,4)=4. The initial 0 is
    // also a floor, so all-negative input gives 0.
    return thread.execute(REDUCE_SYMBOL, MAX_FUNCTION, 
                                   flattened,
                                   INITIAL_VALUE_KEYWORD, INITIAL_VALUE_ARG);
  }
}
