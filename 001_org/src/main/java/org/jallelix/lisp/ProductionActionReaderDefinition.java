/*
 * Runs MAKE-STRUCTURE-READER with index THREE and the type PRODUCTION, then passes the reader to
 * %SET-SYMBOL-FUNCTION for PRODUCTION-ACTION. The reader must exist before it can be bound, which
 * fixes the order of the two calls, and the binding call's result is returned.
 */
package org.jallelix.lisp;

// ================================ production-action
// Installs a structure reader for slot 3 of PRODUCTION as PRODUCTION-ACTION.
public final class ProductionActionReaderDefinition extends CompiledPrimitive
{
  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                       THREE,
                                       PRODUCTION);
    // Discards the multiple values left by MAKE-STRUCTURE-READER so the returned call starts with
    // none pending.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,
                          PRODUCTION_ACTION,
                          reader);
  }

  public ProductionActionReaderDefinition()
  {
    super(NIL,
          NIL);
  }
  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol PRODUCTION_ACTION =
    internInPackage("PRODUCTION-ACTION", "YACC");
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger THREE = Fixnum.constants[3];
  static final Symbol PRODUCTION =
    internInPackage("PRODUCTION", "YACC");
}
