/*
 * Defines PR-SEPARATED, which prints VALS with PRINC into a fresh string output stream and returns
 * the collected string. The first value is printed directly. Each later value goes through a
 * wispym_tmpMQ60C4CQ_24 closure that prints SEP and then the value. The stream is closed on both
 * the normal and the failing path.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_23
extends CompiledPrimitive
{
  static final Symbol GET_OUTPUT_STREAM_STRING = Symbol.GET_OUTPUT_STREAM_STRING;
  static final AbstractString EMPTY_STRING = new SimpleString("");
  static final Symbol MAKE_STRING_OUTPUT_STREAM = Symbol.MAKE_STRING_OUTPUT_STREAM;
  static final Symbol CLOSE = Symbol.CLOSE;
  static final Symbol PRINC = Symbol.PRINC;
  static final Symbol CHARACTER = Symbol.CHARACTER;
  static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;
  /**
   * Shared code object of the separator closure, created in the static block; each iteration wraps
   * it with this call's bindings.
   */
  static final LispObject PRINTER;

  // Prints VALS into a string, with SEP between consecutive values.
  public final LispObject execute(final LispObject first, final LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    // Slot 0 holds SEP and slot 1 the stream; wispym_tmpMQ60C4CQ_24 reads them by these indices.
    final ClosureBinding[] context = new ClosureBinding []
    {
      new ClosureBinding(first),
      new ClosureBinding(null)
    };
    // An empty VALS returns the shared empty string without creating a stream.
    if (second != NIL)
      {
        final LispObject stream = thread.execute(MAKE_STRING_OUTPUT_STREAM, ELEMENT_TYPE, CHARACTER);
        context[1] = new ClosureBinding(stream);
        thread._values = null;
        final SpecialBindingsMark mark = thread.markSpecialBindings();
        try
          {
            // The first value is printed without a separator, so SEP "-" with VALS (1 2 3) gives
            // "1-2-3".
            thread.execute(PRINC, second.car(), context[1].value);
            LispObject obj = second.cdr();
            while (obj != NIL)
              {
                thread.execute(Lisp.makeCompiledClosure((CompiledClosure) PRINTER, new ClosureBinding[] { context[0], context[1] }), obj.car());
                thread._values = null;
                obj = obj.cdr();
                if (Lisp.interrupted)
                  Lisp.handleInterrupt();
              }
            thread._values = null;
          }
        catch (Throwable t)
          {
            // Pending values are saved before CLOSE runs and put back before rethrowing, so the
            // cleanup call cannot replace them.
            final LispObject[] values = thread._values;
            thread.resetSpecialBindings(mark);
            thread.execute(CLOSE, context[1].value);
            thread._values = values;
            throw t;
          }
        // On the normal path the stream is closed first and its accumulated text is read
        // afterwards.
        thread.execute(CLOSE, context[1].value);
        return thread.execute(GET_OUTPUT_STREAM_STRING, context[1].value);
      }
    else
      return EMPTY_STRING;
  }

  public wispym_tmpMQ60C4CQ_23()
  {
    super(internInPackage("PR-SEPARATED", "FCDB"), readObjectFromString("(SEP VALS)"));
  }

  static
  {
    PRINTER = new wispym_tmpMQ60C4CQ_24();
  }
}
