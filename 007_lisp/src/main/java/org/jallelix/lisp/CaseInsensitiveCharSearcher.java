/*
 * Searches the string bound to *STRING* for the character held in ctx[0], comparing with
 * CHAR-EQUAL so that case is ignored. It returns the first index at or after START-POS and below
 * *END-POS* as a Lisp integer, or NIL if there is none. CreateCharSearcher builds each callable
 * closure from one shared instance of this class, giving it a one-slot binding array that holds
 * the character.
 */
package org.jallelix.lisp;

public final class CaseInsensitiveCharSearcher extends CompiledClosure
{
  static final Symbol endPosSymbol = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
  static final Symbol charEqualFunction = Symbol.CHAR_EQUAL;
  static final Symbol stringVarSymbol = Lisp.internInPackage("*STRING*", "CL-PPCRE");
  public final LispObject execute(LispObject start_pos)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = super.ctx;
    // START-POS is narrowed to an int. A negative value skips the scan entirely and yields NIL.
    final int from = start_pos.intValue();
    // (NOT (MINUSP START-POS))
    if ((LispInteger.getInstance(from).minusp() ? Lisp.NIL : Lisp.T) != Lisp.NIL)

    {
      // *END-POS* is read once and is the exclusive bound, while *STRING* is read again on each
      // step. Example: with *STRING* "abC", chr #\c, start 0 and end 3, i=2 matches and 2 is
      // returned.
      final int end = endPosSymbol.symbolValue(thread).intValue();
      LispObject result = Lisp.NIL;
      for (int i = from; i < end; i++)

        {
          // (AND (CHAR-EQUAL ...) I)
          result = ((LispObject) charEqualFunction).execute(stringVarSymbol.symbolValue(thread).SCHAR(i), ctx[0].value) != Lisp.NIL ? LispInteger.getInstance(i) : Lisp.NIL;
          // THEREIS
          if (result != Lisp.NIL)

            {
              // Clearing _values makes the caller see only the index, not values left over from
              // the CHAR-EQUAL call.
              thread._values = null;
              return result;
            }

        }

      return Lisp.NIL;
    } else

      return Lisp.NIL;

  }

  /**
   * Declares exactly one required argument, START-POS, and no optional or keyword parameters.
   */
  public CaseInsensitiveCharSearcher()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
    }, new ArgumentListProcessor.KeywordParam[] {
    }, false, false, null));
  }

  private CaseInsensitiveCharSearcher(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
