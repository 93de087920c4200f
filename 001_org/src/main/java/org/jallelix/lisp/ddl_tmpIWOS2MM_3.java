/*
 * Returns the largest number in a nested version list. FLATTEN/NIL is called on the list, and
 * REDUCE with MAX and :INITIAL-VALUE 0 takes the maximum. It is registered as MAX-VERSION with
 * parameter VERSIONS.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ddl_tmpIWOS2MM_3 extends CompiledPrimitive {
  // Symbols for constants
  static final Symbol FLATTEN_NIL_SYMBOL = internInPackage("FLATTEN/NIL", "FCDB");
  static final Symbol REDUCE_SYMBOL = Symbol.REDUCE;
  static final Symbol INITIAL_VALUE_KEYWORD = internKeyword("INITIAL-VALUE");
  static final LispInteger ZERO_INITIAL = Fixnum.constants[0];

  /**
   * This is set only in the constructor, so an instance must exist before execute runs.
   */
  static LispObject MAX_FUNCTION;

  public final LispObject execute(LispObject arg) {
     final LispThread thread = LispThread.currentThread();
final Symbol reduce_symbol = REDUCE_SYMBOL;
final LispObject max_function = MAX_FUNCTION;
LispObject flattened = thread.execute(FLATTEN_NIL_SYMBOL, arg);
final Symbol initial_value_keyword = INITIAL_VALUE_KEYWORD;
final LispInteger zero_initial = ZERO_INITIAL;
thread._values = null;
// The initial value 0 makes an empty list give 0 and keeps the result from falling below 0; a
// flattened list of (1 3 6 7) gives 7.
return thread.execute(reduce_symbol, max_function, flattened, initial_value_keyword, zero_initial);
  }

  public ddl_tmpIWOS2MM_3() {
     super(internInPackage("MAX-VERSION", "FCDB"), readObjectFromString("(VERSIONS)"));
     MAX_FUNCTION = Symbol.MAX.getSymbolFunctionOrDie().resolve();
  }
}
