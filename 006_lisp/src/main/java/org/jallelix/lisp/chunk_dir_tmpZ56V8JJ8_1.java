/*
 * Builds the directory tree below FSDIR in two full passes of MAKE-FILE-SYSTEM-DIRS1, first pass 0
 * over the whole tree and then pass 1, so every directory is created before any is synced.
 */
package org.jallelix.lisp;

public final class chunk_dir_tmpZ56V8JJ8_1 extends CompiledClosure
{
  static final Symbol FS_LEVELS = Lisp.internInPackage("*FS-LEVELS*", "FCFS");
  static final Symbol MAKE_FILE_SYSTEM_DIRS1 = Lisp.internInPackage("MAKE-FILE-SYSTEM-DIRS1", "FCFS");
  static final LispInteger PASS_0 = Fixnum.constants[0];
  static final LispInteger PASS_1 = Fixnum.constants[1];
  @Override
  public final LispObject execute(LispObject[] varargs)
  {
    LispObject[] args = processArgs(varargs, null);
    final LispThread thread = LispThread.currentThread();
    LispObject levels;
    // args[2] is the supplied flag of the optional LEVELS, so an explicit NIL still counts as
    // given. Only an omitted LEVELS falls back to the current dynamic value of *FS-LEVELS*.
    if (args[2] != Lisp.NIL)
    {
      levels = args[1];
    }
    else
    {
      levels = FS_LEVELS.symbolValue(thread);
    }
    thread.execute(MAKE_FILE_SYSTEM_DIRS1, args[0], levels, PASS_0);
    thread._values = null;
    return thread.execute(MAKE_FILE_SYSTEM_DIRS1, args[0], levels, PASS_1);
  }
  public chunk_dir_tmpZ56V8JJ8_1() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
      new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
    }, new ArgumentListProcessor.KeywordParam[] {
    }, false, false, null));
  }
  // The argument processor needs a reference back to the function it serves.
  private chunk_dir_tmpZ56V8JJ8_1(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
