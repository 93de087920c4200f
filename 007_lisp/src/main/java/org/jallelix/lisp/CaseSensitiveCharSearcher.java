/*
 * Searches the string bound to *STRING* for the character held in ctx[0], matching only exact char
 * values. It returns the first index at or after START-POS and below *END-POS*, or NIL if there is
 * none. Each closure gets its own binding from CreateCharSearcher.
 */
package org.jallelix.lisp;

public final class CaseSensitiveCharSearcher extends CompiledClosure
{
  static final Symbol endPosSymbol = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
  static final Symbol stringVarSymbol = Lisp.internInPackage("*STRING*", "CL-PPCRE");
  public final LispObject execute(LispObject start_pos)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = super.ctx;
    // A negative START-POS returns NIL without reading *END-POS* or *STRING*.
    final int from = start_pos.intValue();
    // (NOT (MINUSP START-POS))
    if ((LispInteger.getInstance(from).minusp() ? Lisp.NIL : Lisp.T) != Lisp.NIL)

    {
      // Example: with *STRING* "abC", chr #\c, start 0 and end 3, no index matches because C
      // differs from c, so the result is NIL. With "abc", the result is 2.
      final int end = endPosSymbol.symbolValue(thread).intValue();
      LispObject result = Lisp.NIL;
      // The comparison is done inline, with no call to CHAR=. *STRING* must therefore be an
      // AbstractString and the bound value a LispCharacter, or the casts throw ClassCastException.
      for (int i = from; i < end; i++)

        {
          // (CHAR= (SCHAR *STRING* I) CHR)
          result = ((AbstractString) stringVarSymbol.symbolValue(thread)).charAt(i) ==
            ((LispCharacter) ctx[0].value).value ? Lisp.T : Lisp.NIL;
          // THEREIS
          if (result != Lisp.NIL)

            {
              // Clears _values so that only the single index reaches the caller.
              thread._values = null;
              return LispInteger.getInstance(i);
            }

        }

      return Lisp.NIL;
    } else

      return Lisp.NIL;

  }

  /**
   * One required argument, START-POS, with no optional or keyword parameters.
   */
  public CaseSensitiveCharSearcher()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
    }, new ArgumentListProcessor.KeywordParam[] {
    }, false, false, null));
  }

  private CaseSensitiveCharSearcher(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
