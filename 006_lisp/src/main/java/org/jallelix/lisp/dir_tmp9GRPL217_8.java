/*
 * Sets up FCFS MEMOED-MAKE-EMPTY-FILE. MEMOIZE is called with the symbol MAKE-EMPTY-FILE-REAL, and
 * ALIASFN then ties the name MEMOED-MAKE-EMPTY-FILE to the function MEMOIZE returned. The
 * primitive is registered as INIT-MEMOED-MAKE-EMPTY-FILE with no parameters and returns ALIASFN's
 * result.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_8 extends CompiledPrimitive {
    static final Symbol ALIASFN_SYM;
    static final Symbol MAKE_EMPTY_FILE_REAL_SYM;
    static final Symbol MEMOIZE_SYM;
    static final Symbol MEMOED_MAKE_EMPTY_FILE_SYM;
    static
    {
        ALIASFN_SYM = Lisp.internInPackage("ALIASFN","FCFS");
        MEMOED_MAKE_EMPTY_FILE_SYM = Lisp.internInPackage("MEMOED-MAKE-EMPTY-FILE","FCFS");
        MEMOIZE_SYM = Lisp.internInPackage("MEMOIZE", "FCFS");
        MAKE_EMPTY_FILE_REAL_SYM = Lisp.internInPackage("MAKE-EMPTY-FILE-REAL",
                "FCFS");
    }
  public final LispObject execute()
  {
      LispThread thread = LispThread.currentThread();
      final Symbol function1 = MEMOIZE_SYM;
      
      final Symbol object1 = MAKE_EMPTY_FILE_REAL_SYM;

      LispObject form1 = object1;
      
      // MEMOIZE receives the symbol itself, not a function object fetched from it.
      LispObject memoized = thread.execute(function1, form1);

      final Symbol stock_make_empty_file1 = MEMOED_MAKE_EMPTY_FILE_SYM;
      
      final Symbol function2 = ALIASFN_SYM;
      
      thread._values = null;
      // Stored values are cleared first so only ALIASFN's own values reach the caller.
      return thread.execute(function2, stock_make_empty_file1, memoized);
  }
  public dir_tmp9GRPL217_8()
  {
    super(Lisp.internInPackage("INIT-MEMOED-MAKE-EMPTY-FILE","FCFS"), Lisp.NIL);
  }
}
