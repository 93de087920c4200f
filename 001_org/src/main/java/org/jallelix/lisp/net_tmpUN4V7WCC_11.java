/*
 * Implements FCFS CONNECT. It first calls DISCONNECT while a handler for ERROR is in place, then
 * calls CONNECT1 with HOST and PORT and stores the result in *CLIENT-SOCKET*. The handler is the
 * net_tmpUN4V7WCC_12 closure over the ctx array: it records the condition in ctx[0] and throws a
 * Go for RETURN_TAG carrying the tagbody object in ctx[1], which the catch below recognises.
 * Clearing ctx[1] on every exit stops a retained handler closure from later matching this
 * activation.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class net_tmpUN4V7WCC_11 extends CompiledPrimitive {
  public net_tmpUN4V7WCC_11() {
    super(internInPackage("CONNECT", "FCFS"), readObjectFromString("(HOST PORT)"));
  }

  static final Symbol CONNECT1 = internInPackage("CONNECT1", "FCFS");
  static final Symbol DISCONNECT = internInPackage("DISCONNECT", "FCFS");
  static final Symbol CLIENT_SOCKET = internInPackage("*CLIENT-SOCKET*", "FCFS");
  static final Symbol ERROR = Symbol.ERROR;
  static final LispObject CALLBACK = new net_tmpUN4V7WCC_12();
  /**
   * Must be the same object as RETURN_TAG in net_tmpUN4V7WCC_12, because the catch compares tags
   * by identity; both classes read uninterned symbol 0 from Load.
   */
  static final Symbol RETURN_TAG = (Symbol) Load.getUninternedSymbol(0);
  static final Symbol HANDLER_CLUSTERS = internInPackage("*HANDLER-CLUSTERS*", "SYSTEM");

  @Override
  public LispObject execute(LispObject host, LispObject port) {
    LispThread thread = LispThread.currentThread();

    // Receives the condition from the handler; it starts as NIL.
    ClosureBinding b0 = new ClosureBinding(NIL);
    // A fresh object whose identity marks this activation's tagbody; a Go counts as ours only if
    // it carries this exact object.
    ClosureBinding b1 = new ClosureBinding(new LispObject());
    final ClosureBinding[] ctx = new ClosureBinding[] {
      b0, b1
    };

    final SpecialBindingsMark mark = thread.markSpecialBindings();
    try {
      {
        final SpecialBindingsMark mark1 = thread.markSpecialBindings();
        // Pushes the one-entry cluster ((ERROR . handler)) in front of the existing clusters, so
        // this handler is tried first while DISCONNECT runs.
        thread.bindSpecial(HANDLER_CLUSTERS,
                           new Cons(new Cons(new Cons(ERROR,
                                                      makeCompiledClosure((CompiledClosure) CALLBACK, 
                                                                          ctx))),
                                    HANDLER_CLUSTERS.symbolValue(thread)));
        try {
          thread.execute(DISCONNECT);
        }
        catch (StackOverflowError e) {
          return stackError();
        }
        catch (OutOfMemoryError e) {
          return memoryError(e);
        }
        finally {
          // Restores the handler clusters whether DISCONNECT returns, throws a Go or fails.
          thread.resetSpecialBindings(mark1);
        }
      }
    }
    catch (Go e) {
      boolean handled = false;
      if (e.tagbody == ctx[1].value) {
        LispObject tag = e.tag;
        // Unwinds every special binding made since mark before execution continues past the catch.
        thread.resetSpecialBindings(mark);
        if (tag == RETURN_TAG) {
          // an ERROR signalled by DISCONNECT is ignored and the connection goes on
          thread.setValues(NIL, ctx[0].value);
          handled = true;
        }
      }
      if (!handled) {
        ctx[1].value = null; // disable GOs
        throw e;
      }
    }
    finally {
      ctx[1].value = null; // disable GOs
    }

    // Drops any multiple values left over from DISCONNECT or from the handled path, so they do not
    // travel with this function's result.
    thread.clearValues();
    return thread.
      setSpecialVariable
        (CLIENT_SOCKET,
         thread.execute(CONNECT1, host, port));
  }
}
