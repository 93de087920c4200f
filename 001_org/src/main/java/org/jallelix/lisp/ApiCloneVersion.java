/*
 * Implements FCDB's API-CLONE-VERSION for one argument V. When LEAFP of V is non-NIL, CLONEF
 * builds a clone from the current *CAT* and V. V and the clone then go to NM-CLONE-VERSION through
 * APPLY, and the clone is returned. Otherwise it returns NIL and calls nothing else.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
//(defun api-clone-version (v)
//	(when (leafp v)
//	      (let ((new (clonef *cat* v)))
//		(apply #'nm-clone-version v new)
//		new)))
//
// ============================================================================
public final class ApiCloneVersion extends CompiledPrimitive
{
  static final Symbol LEAFP = internInPackage("LEAFP", "FCDB");

  static final Symbol CLONEF = internInPackage("CLONEF", "FCDB");

  static final Symbol CAT = internInPackage("*CAT*", "FCDB");

  static final Symbol APPLY = Symbol.APPLY;

  static final Symbol NM_CLONE_VERSION =
      internInPackage("NM-CLONE-VERSION", "FCDB");

  // ============================================================================
  @Override
  public final LispObject execute(LispObject v)
  {
    LispObject temp, new$, result;

    LispThread thread = LispThread.currentThread();
    temp = LEAFP;
    /* (leafp v)
     */
    temp = thread.execute(temp, v);
    thread.clearValues() ;
    if (temp != NIL) {
      /* (let ((new (clonef *cat* v)))
       * ...
       * new)
       *
       * new
       *
       * ----
       */
      temp = CLONEF;
      /* (clonef *cat* v)
       */
      LispObject tempArg1 = temp;
      // *CAT* is read from the current thread's dynamic binding on each call, so a rebound
      // catalogue is the one used.
      LispObject tempArg2 = CAT.symbolValue(thread);
      temp = thread.execute(tempArg1, tempArg2, v);
      new$ = temp;
      thread.clearValues() ;
      /* (apply #'nm-clone-version v new)
       */
      LispObject tempArg3 = APPLY;
      LispObject tempArg4 =
          NM_CLONE_VERSION.getSymbolFunctionOrDie();
      LispObject tempArg5 = v;
      // APPLY spreads its last argument, so NM-CLONE-VERSION receives V followed by the elements
      // of new$, not new$ itself. Its return value is discarded.
      thread.execute(tempArg3,
          tempArg4,
          tempArg5,
          new$);

      thread.clearValues() ;
      // The result is the clone, whatever NM-CLONE-VERSION returned.
      result = new$;
    } else
      result = NIL;
    return result;
  }

  // ============================================================================
  public ApiCloneVersion()
  {
    super(internInPackage("API-CLONE-VERSION", "FCDB"),
        readObjectFromString("(V)"));
  }
}
