/*
 * Installs the BINDING-NODE-FREE-SPECIALS reader. MAKE-STRUCTURE-READER builds a reader for slot 5
 * of BINDING-NODE, which is then stored as that symbol's global function, and the result of that
 * store is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_549 extends CompiledPrimitive
{

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, BINDING_NODE);
    // Clears multiple values from the reader construction so they do not carry into the function
    // store.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, BINDING_NODE_FREE_SPECIALS, reader);
  }

  private static final LispInteger SLOT_INDEX = Fixnum.constants[5];

  private static final Symbol BINDING_NODE = internInPackage("BINDING-NODE", "JVM");

  private static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM"),
      BINDING_NODE_FREE_SPECIALS = internInPackage("BINDING-NODE-FREE-SPECIALS", "JVM"),
      SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  public jvm_549()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
