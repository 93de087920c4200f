/*
 * Clones a version tree in one call. It first finds the largest version number in VERSIONS, then
 * calls CLONE1 with VERSIONS, V and that number as the counter. It returns CLONE1's result, and
 * CLONE1's extra values stay recorded in the thread.
 */
package org.jallelix.lisp;

// ### clone
public final class Clone extends CompiledPrimitive
{
  static final Symbol MAX_VERSION_SYMBOL =
    Lisp.internInPackage("MAX-VERSION", "FCDB");
  static final Symbol CLONE1_SYMBOL =
    Lisp.internInPackage("CLONE1", "FCDB");

  public Clone()
  {
    super(Lisp.internInPackage("CLONE", "FCDB"),
          Lisp.readObjectFromString("(VERSIONS V)"));
  }

  @Override
  public final LispObject execute(LispObject versions, LispObject v)
  {
    LispThread thread = LispThread.currentThread();
    
    LispObject maxVersion = thread.execute(MAX_VERSION_SYMBOL, versions);
    // Clears any values MAX-VERSION left behind so they cannot mix with the values CLONE1 sets.
    thread._values = null;
    return thread.execute(CLONE1_SYMBOL, 
                                   versions, v, 
                                   maxVersion);
  }
}
