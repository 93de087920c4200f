/*
 * Each new thread runs the resolved BG-WRITE function and is named by formatting its zero-based
 * index through the chunk_tmpDEDNNFIW_41 closure. For example, with *N-BG-WRITE* = 3 the threads
 * are named bg-write-0, bg-write-1 and bg-write-2. *BG-WRITE* then begins (bg-write-2 bg-write-1
 * bg-write-0), in front of whatever it held before. A count of zero or less starts nothing. The
 * result is always NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### start-bg-write
// Starts *N-BG-WRITE* BG-WRITE threads and pushes them onto *BG-WRITE*.
public final class chunk_tmpDEDNNFIW_40 extends CompiledPrimitive {
  // ### start-bg-write
static final LispObject BG_WRITE_NAME = Lisp.readObjectFromString("BG-WRITE");
  static final Symbol N_BG_WRITE = internInPackage("*N-BG-WRITE*", "FCFS");
  static LispObject BG_WRITE_FUNCTION = null;
  static final LispObject THREAD_NAME_CLOSURE = new chunk_tmpDEDNNFIW_41();
  static final LispInteger INT_ZERO = Fixnum.constants[0];
  static final Symbol BG_WRITE = internInPackage("*BG-WRITE*", "FCFS");
  static final Symbol MAKE_THREAD = internInPackage("MAKE-THREAD", "BORDEAUX-THREADS");
  static final Symbol NAME = Keyword.NAME;
  static final Symbol FORMAT = Symbol.FORMAT;

  // ### start-bg-write
  @Override
  public final LispObject execute()
  {
    LispThread _thread = LispThread.currentThread();
    LispObject index, count, counter, name, thread;
    index = (INT_ZERO);
count = (N_BG_WRITE.symbolValue( _thread));
counter = (INT_ZERO);
// The count is tested once before the loop, which then runs as a do-while, so index takes the
// values 0, 1 and so on up to count minus 1.
if(count.isGreaterThan(0))
{
while (true)
{
name = (_thread.execute(FORMAT, NIL, THREAD_NAME_CLOSURE, index));
thread = (_thread.execute(MAKE_THREAD, BG_WRITE_FUNCTION, NAME, name));
_thread._values = null;
_thread.pushSpecial(BG_WRITE, thread);
counter = counter.incr();
index = counter;
if(!counter.isLessThan(count)) break;
if(Lisp.interrupted) Lisp.handleInterrupt();
}
}
    return NIL;
  }

  public chunk_tmpDEDNNFIW_40()
  {
    super(internInPackage("START-BG-WRITE", "FCFS"), Lisp.NIL);
    // The BG-WRITE function is looked up whenever an instance is constructed, so BG-WRITE must
    // already be fbound then or construction signals an error. MAKE-THREAD gets this resolved
    // function, not the symbol, so a redefinition of BG-WRITE made after construction does not
    // reach the threads.
    BG_WRITE_FUNCTION = ((Symbol)BG_WRITE_NAME).getSymbolFunctionOrDie().resolve();
  }
}
