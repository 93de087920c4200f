/*
 * Installs a generated slot reader as the function of COMPILAND-CHILDREN. execute asks
 * MAKE-STRUCTURE-READER for a reader of slot 7 of COMPILAND, then passes it to
 * %SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_117 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol COMPILAND_CHILDREN = internInPackage("COMPILAND-CHILDREN", "JVM");
    static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger CHILDREN_INDEX = Fixnum.constants[7];
    static final Symbol COMPILAND = internInPackage("COMPILAND", "JVM");

  public jvm_117()
  {
    super(NIL, NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, CHILDREN_INDEX, COMPILAND);
    // Clears the multiple values left by the reader call before the install call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,
                          COMPILAND_CHILDREN,
                          reader);


  }
}
