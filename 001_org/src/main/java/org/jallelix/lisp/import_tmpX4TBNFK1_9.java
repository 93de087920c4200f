/*
 * Reads a key from a hash table while holding a recursive lock; ctx[0] supplies the table and
 * ctx[1] the lock, and the lock is released on both the normal and the throwing path.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class import_tmpX4TBNFK1_9 extends CompiledClosure
{
  public import_tmpX4TBNFK1_9()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private import_tmpX4TBNFK1_9(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol ACQUIRE_RECURSIVE_LOCK =
    Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
  
  static final Symbol GETHASH = Symbol.GETHASH;
  
  static final Symbol RELEASE_RECURSIVE_LOCK =
    Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
  
  
  @Override
  public final LispObject execute(LispObject key)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    
    // first, acquire the lock
    LispObject acquired = thread.execute(ACQUIRE_RECURSIVE_LOCK, ctx[1].value);
    thread._values = null;
    // A NIL from the acquire call skips the lookup and returns a single NIL.
    if (acquired != NIL)
    {
      thread._values = null;
      LispObject value; 
      LispObject[] values;
      final SpecialBindingsMark mark = thread.markSpecialBindings();
      try
      {
        value = thread.execute(GETHASH, key, ctx[0].value);
        // Saved because the release call can overwrite thread._values; restoring them keeps
        // GETHASH's value and found flag visible to the caller.
        values = thread._values;
      }
      catch(Throwable t)
      {
        values = thread._values;
        // Special bindings made during the failed lookup are undone before the lock is released.
        thread.resetSpecialBindings(mark);
        thread.execute(RELEASE_RECURSIVE_LOCK, ctx[1].value);
        thread._values = values;
        throw t;
      }
      thread.execute(RELEASE_RECURSIVE_LOCK, ctx[1].value);
      thread._values = values;
      return value;
    }
    else
    {
      return NIL;
    }
  }
}
