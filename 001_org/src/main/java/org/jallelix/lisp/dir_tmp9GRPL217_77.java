/*
 * Closure taking a stream plus an :ABORT keyword. For an open stream it runs a helper closure over
 * the first two captured bindings, then records the stream's hash in the directory tree while
 * holding the recursive lock *DIR-LCK*. Inside the lock it maps the stream's PATH to dirents and
 * compares the hash with their LAST-HASH using EQUALP. Only when the two differ does it update the
 * dirs and set the root hash of *VOLUME-DIR*. It returns T for an open stream and NIL for a closed
 * one.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_77 extends CompiledClosure {
  static final Symbol OPEN_STREAM_P = Symbol.OPEN_STREAM_P;
  static final Symbol FC_HASH = Lisp.internInPackage("FC-HASH", "FCFS");
  static final Symbol ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
  static final Symbol DIR_LOCK = Lisp.internInPackage("*DIR-LCK*", "FCFS");
  static final Symbol PATH_TO_DIRENTS = Lisp.internInPackage("PATH-TO-DIRENTS", "FCFS");
  static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
  static final Symbol PATH = Lisp.internInPackage("PATH", "FCFS");
  static final Symbol LAST_HASH = Lisp.internInPackage("LAST-HASH", "FCFS");
  static final Symbol SET_ROOT_HASH = Lisp.internInPackage("SET-ROOT-HASH", "FCFS");
  static final Symbol UPDATE_DIRS = Lisp.internInPackage("UPDATE-DIRS", "FCFS");
  static final Symbol VOLUME_DIR = Lisp.internInPackage("*VOLUME-DIR*", "FCFS");
  static final Symbol RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");

  @Override
  public final LispObject execute(LispObject[] args) {
    // If the stream is open, run the closure from dir_tmp9GRPL217_74 and,
    // holding *DIR-LCK*, record the stream's hash in the directory tree
    // unless it already is the last hash stored for the stream's path.
    LispObject[] args$ = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    final LispObject fcs = args$[0];
    final LispObject open = thread.execute(OPEN_STREAM_P, fcs);
    thread._values = null;
    if (open != Lisp.NIL) {
      // The helper gets its own array holding copies of the first two binding references, so it
      // works on the same ClosureBinding objects as this closure, not on new ones.
      final ClosureBinding[] bindings = new ClosureBinding[2];
      System.arraycopy(ctx, 0, bindings, 0, 2);
      Lisp.makeCompiledClosure((CompiledClosure) dir_tmp9GRPL217_74.LFUN30379, bindings).execute();
      final LispObject hash = thread.execute(FC_HASH, fcs);
      thread._values = null;
      final LispObject locked = thread.execute(ACQUIRE_RECURSIVE_LOCK, DIR_LOCK.symbolValue(thread));
      thread._values = null;
      // When the acquire call returns NIL, the update block is skipped and the method still
      // returns T.
      if (locked != Lisp.NIL) {
        thread._values = null;
        final SpecialBindingsMark mark = thread.markSpecialBindings();
        final LispObject[] values;
        try {
          final LispObject dirents = thread.execute(PATH_TO_DIRENTS, thread.execute(SLOT_VALUE, fcs, PATH));
          thread._values = null;
          final LispObject last_hash = thread.execute(LAST_HASH, dirents);
          thread._values = null;
          // Equal hashes skip the update, so the directory path and root are not rewritten when
          // this hash is already the last one recorded.
          if (!hash.equalp(last_hash)) {
            final LispObject updated = thread.execute(UPDATE_DIRS, dirents, hash);
            final LispObject volume_dir = VOLUME_DIR.symbolValue(thread);
            thread._values = null;
            thread.execute(SET_ROOT_HASH, updated, volume_dir);
          }
          values = thread._values;
        } catch (Throwable e) {
          final LispObject[] saved_values = thread._values;
          thread.resetSpecialBindings(mark);
          thread.execute(RELEASE_RECURSIVE_LOCK, DIR_LOCK.symbolValue(thread));
          thread._values = saved_values;
          throw e;
        }
        // The normal path releases the lock only after the update and keeps the multiple values
        // captured inside the lock.
        thread.execute(RELEASE_RECURSIVE_LOCK, DIR_LOCK.symbolValue(thread));
        thread._values = values;
      }
      thread._values = null;
      return Lisp.T;
    }
    return Lisp.NIL;
  }

  public dir_tmp9GRPL217_77() {
    this(new ArgumentListProcessor(null, 1,
      new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("ABORT"))}, true,
      true, null));
  }

  private dir_tmp9GRPL217_77(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
