/*
 * MAKE-FILE-SYSTEM-DIRS1 walks a tree of depth LEVELS below FSDIR and recurses through itself for
 * each child. Pass 0 creates FSDIR before descending. Pass 1 calls OS-SYNC-DIR on FSDIR after all
 * its children, so children are synced before their parent. With LEVELS 2, the walk reaches 256
 * directories at depth one and 65536 at depth two.
 */
package org.jallelix.lisp;

public final class chunk_dir_tmpZ56V8JJ8_2 extends CompiledPrimitive
{
  static final Symbol MAKE_DIRECTORY = Lisp.internInPackage("MAKE-DIRECTORY", "FCFS");
  static final Symbol FORMAT = Symbol.FORMAT;
  static final LispObject FORMAT_DIR_FUNCTION = new chunk_dir_tmpZ56V8JJ8_3();
  static final Symbol MAKE_PATHNAME = Symbol.MAKE_PATHNAME;
  static final Symbol DIRECTORY = Keyword.DIRECTORY;
  static final Symbol RELATIVE = Keyword.RELATIVE;
  static final Symbol STRING_DOWNCASE = Symbol.STRING_DOWNCASE;
  static final Symbol MERGE_PATHNAMES = Symbol.MERGE_PATHNAMES;
  static final LispInteger INITIAL_INDEX = Fixnum.constants[0];
  static final Symbol OS_SYNC_DIR = Lisp.internInPackage("OS-SYNC-DIR", "FCFS");
  @Override
  public final LispObject execute(LispObject fsdir, LispObject levels, LispObject pass)
  {
    final LispThread thread = LispThread.currentThread();
    if (pass.isEqualTo(0))
    {
      thread.execute(MAKE_DIRECTORY, fsdir);
    }
    // A LEVELS of zero or below stops the recursion, leaving FSDIR as a leaf.
    if (levels.plusp())
    {
      // One subdirectory per byte value, named by two lowercase hex digits,
      // each filled recursively with the remaining levels.
      LispInteger index = INITIAL_INDEX;
      int i = 0;
      for (;;)
      {
        // Index 10 formats as 0A, is downcased to 0a, merged onto FSDIR as a relative directory,
        // then handled with LEVELS minus one.
        thread.execute(this,
            thread.execute(MERGE_PATHNAMES,
                thread.execute(MAKE_PATHNAME, DIRECTORY,
                    new Cons(RELATIVE,
                        new Cons(thread.execute(STRING_DOWNCASE, thread.execute(FORMAT, Lisp.NIL, FORMAT_DIR_FUNCTION, index))))),
                fsdir),
            levels.subtract(1), pass);
        i++;
        index = LispInteger.getInstance(i);
        // The index runs from 0 through 255; the break at 256 comes after the call, so the last
        // child handled is ff.
        if (i >= 256) {
          break;
        }
        // Pending interrupts are handled between children.
        if (Lisp.interrupted) {
          Lisp.handleInterrupt();
        }
      }
    }
    thread._values = null;
    if (pass.isEqualTo(1))
    {
      return thread.execute(OS_SYNC_DIR, fsdir);
    }
    return Lisp.NIL;
  }
  public chunk_dir_tmpZ56V8JJ8_2() {
    super(Lisp.internInPackage("MAKE-FILE-SYSTEM-DIRS1", "FCFS"), Lisp.readObjectFromString("(FSDIR LEVELS PASS)"));
  }
}
