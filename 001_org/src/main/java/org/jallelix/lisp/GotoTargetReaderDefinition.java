/*
 * Runs in two steps on each call: the reader object is created first, then %SET-SYMBOL-FUNCTION
 * binds it to GOTO-TARGET, and the result of that binding call is what execute returns.
 */
package org.jallelix.lisp;

// ============================ goto-target
// Installs a structure reader for slot 1 of GOTO as GOTO-TARGET.
public final class GotoTargetReaderDefinition extends CompiledPrimitive
{
  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ONE, GOTO);
    // Drops the multiple values recorded by the reader construction so they are not taken as
    // values of the later call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,
                          GOTO_TARGET,
                          reader);
  }

  public GotoTargetReaderDefinition()
  {
    super(NIL, NIL);
  }
  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol GOTO_TARGET =
    internInPackage("GOTO-TARGET", "YACC");
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol GOTO =
    internInPackage("GOTO", "YACC");
}
