/*
 * Installs the BINDING-NODE-VARS reader. MAKE-STRUCTURE-READER builds a reader for slot 4 of
 * BINDING-NODE, which is then stored as that symbol's global function, and the result of that
 * store is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_544 extends CompiledPrimitive
{

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, BINDING_NODE);
    // Clears multiple values left by the first call before the next one.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, BINDING_NODE_VARS, reader);
  }

  private static final LispInteger SLOT_INDEX = Fixnum.constants[4];

  private static final Symbol BINDING_NODE = internInPackage("BINDING-NODE", "JVM");

  private static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM"),
      BINDING_NODE_VARS = internInPackage("BINDING-NODE-VARS", "JVM"),
      SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  public jvm_544()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
