/*
 * Computes iteration bounds for a sequence from one required argument and the keywords :FROM-END,
 * :START (default 0) and :END (default NIL), returning three values. Going forward the values are
 * START, the end and NIL. From the end they are the end minus 1, START minus 1 and T, so iteration
 * begins at the last index and stops on reaching START minus 1. For length 5 and no keywords,
 * forward gives 0, 5, NIL and from the end gives 4, -1, T.
 */
package org.jallelix.lisp;

public final class SequenceBounds extends CompiledClosure
{
  static final Symbol LENGTH_SYMBOL =
    Lisp.internInPackage("LENGTH", "SEQUENCE");

  @Override
  public final LispObject execute(LispObject[] args)
  {
    // After processing, args holds the values in parameter order: sequence, FROM-END, START, END.
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject start = args[2];
    LispObject end = args[3];
    // No :END given: the end is the sequence length, found by calling SEQUENCE::LENGTH.
    if (end == NIL)
      end = thread.execute(LENGTH_SYMBOL, args[0]);
    LispObject length = end;
    thread._values = null;
    if (args[1] != NIL)
      return thread.setValues(length.subtract(1), start.subtract(1), T);
    return thread.setValues(start, length, NIL);
  }

  public SequenceBounds()
  {
    // One required parameter, no optionals, and the three keywords in the order their values land
    // in args.
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(false, NIL,
                                                                            internKeyword("FROM-END")),
                                     new ArgumentListProcessor.KeywordParam(false,
                                                                            readObjectFromString("0"),
                                                                            internKeyword("START")),
                                     new ArgumentListProcessor.KeywordParam(false, NIL,
                                                                            internKeyword("END"))
                                   },
                                   true, true, null));
  }

  // The processor has to know the function it parses arguments for.
  private SequenceBounds(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
