/*
 * Builds an array of bytes. The required dimensions and any rest arguments go to MAKE-ARRAY
 * through APPLY, with :ELEMENT-TYPE (UNSIGNED-BYTE 8) placed ahead of the rest arguments.
 */
package org.jallelix.lisp;

// (lambda (dimensions &rest args)
//   (apply #'make-array dimensions
//          :element-type '(unsigned-byte 8) args))
public final class crypto1_util_tmpRBZFL0SB_10 extends CompiledClosure
{
  @Override
  public final LispObject execute(LispObject[] args)
  {
    // With one required parameter and the rest flag set in the constructor, processArgs leaves the
    // dimensions in slot 0 and the rest list in slot 1.
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = APPLY_SYM;
    final LispObject function = ((LispObject)MAKE_ARRAY_SYM).getSymbolFunctionOrDie();
    final LispObject dimensions = args[0];
    final Symbol keyword = ELEMENT_TYPE_KEY;
    final LispObject byte_array_type = BYTE_ARRAY_TYPE;
    final LispObject lastarg = args[1];

    // The element type keyword comes before the rest list, so it wins over any :ELEMENT-TYPE in
    // the rest arguments, since the leftmost keyword counts in Common Lisp. Example: dimensions 16
    // with :INITIAL-ELEMENT 0 gives a 16-byte array of zeros.
    return thread.execute(symbol, function, dimensions, keyword, byte_array_type, lastarg);
  }

  static final Symbol APPLY_SYM = Symbol.APPLY;
  static final Symbol MAKE_ARRAY_SYM = Symbol.MAKE_ARRAY;
  static final Symbol ELEMENT_TYPE_KEY = Keyword.ELEMENT_TYPE;
  static final LispObject BYTE_ARRAY_TYPE =
  Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");

  public crypto1_util_tmpRBZFL0SB_10()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, Lisp.T));
  }

  private crypto1_util_tmpRBZFL0SB_10(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
