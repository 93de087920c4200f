/*
 * execute asks MAKE-STRUCTURE-READER for a reader of slot 3 of BINDING-NODE, binds it to
 * BINDING-NODE-ENVIRONMENT-REGISTER via %SET-SYMBOL-FUNCTION and returns that result; slot 3
 * matches the expansion jvm_541 produces for the same name.
 */
package org.jallelix.lisp;

// Installs a structure reader for slot 3 of BINDING-NODE as the function
// BINDING-NODE-ENVIRONMENT-REGISTER.
public final class jvm_539
  extends CompiledPrimitive
{

  static final Symbol BINDING_NODE_ENVIRONMENT_REGISTER
    = Lisp.internInPackage("BINDING-NODE-ENVIRONMENT-REGISTER", "JVM");

  static final Symbol SET_SYMBOL_FUNCTION
    = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol MAKE_STRUCTURE_READER
    = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger THREE
    = Fixnum.constants[3];

  static final Symbol BINDING_NODE
    = Lisp.internInPackage("BINDING-NODE", "JVM");

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, THREE,
					     BINDING_NODE);
    // Discards multiple values from the reader call before the binding call runs, so they aren't
    // carried past it.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,
			  BINDING_NODE_ENVIRONMENT_REGISTER,
			  reader);
  }

  public jvm_539()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
