/*
 * Makes COMPILAND-BLOCKS a slot reader. execute gets a reader of slot 8 of COMPILAND from
 * MAKE-STRUCTURE-READER and installs it with %SET-SYMBOL-FUNCTION, returning that call's result.
 * The reader must exist before it can be installed, which fixes the order of the two calls.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_122 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol COMPILAND_BLOCKS = internInPackage("COMPILAND-BLOCKS", "JVM");
    static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger BLOCKS_INDEX = Fixnum.constants[8];
    static final Symbol COMPILAND = internInPackage("COMPILAND", "JVM");

  public jvm_122()
  {
    super(NIL, NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, BLOCKS_INDEX, COMPILAND);
    // Drops the multiple values from the reader call before the install call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,
                          COMPILAND_BLOCKS,
                          reader);


  }
}
