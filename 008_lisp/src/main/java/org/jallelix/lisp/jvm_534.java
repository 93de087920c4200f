/*
 * execute asks MAKE-STRUCTURE-READER for a reader of slot 2 of BINDING-NODE, binds it to
 * BINDING-NODE-COMPILAND via %SET-SYMBOL-FUNCTION and returns that result; slot 2 matches the
 * expansion jvm_536 produces for the same name.
 */
package org.jallelix.lisp;

// Installs a structure reader for slot 2 of BINDING-NODE as the function
// BINDING-NODE-COMPILAND.
public final class jvm_534
  extends CompiledPrimitive
{

  static final Symbol BINDING_NODE_COMPILAND
    = Lisp.internInPackage("BINDING-NODE-COMPILAND", "JVM");

  static final Symbol SET_SYMBOL_FUNCTION
    = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol MAKE_STRUCTURE_READER
    = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger TWO
    = Fixnum.constants[2];

  static final Symbol BINDING_NODE
    = Lisp.internInPackage("BINDING-NODE", "JVM");

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, TWO,
					     BINDING_NODE);
    // Discards multiple values from the reader call before the binding call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, BINDING_NODE_COMPILAND,
			  reader);
  }

  public jvm_534()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
