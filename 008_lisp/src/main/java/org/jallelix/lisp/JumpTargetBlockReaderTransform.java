/*
 * Rewrites a call to JVM::JUMP-TARGET-BLOCK into a direct slot read. execute receives the whole
 * call form and requires exactly one argument. It returns (SYSTEM::STRUCTURE-REF (THE
 * JVM::JUMP-NODE arg) slotIndex). SetJumpTargetBlockReaderTransform registers one shared instance
 * of this class as the source transform for that name.
 */
package org.jallelix.lisp;

public final class JumpTargetBlockReaderTransform extends CompiledPrimitive {
  static final Symbol theSymbol =
    Symbol.THE;

  static final Symbol jumpNodeSymbol =
    Lisp.internInPackage("JUMP-NODE", "JVM");

  static final Symbol jumpTargetBlockSymbol =
    Lisp.internInPackage("JUMP-TARGET-BLOCK", "JVM");

  static final Symbol structureRefSymbol =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol argCountErrorSymbol =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol kindKeyword =
    Lisp.internKeyword("KIND");

  static final Symbol nameKeyword =
    Keyword.NAME;

  static final Symbol argumentKeyword =
    Lisp.internKeyword("ARGUMENT");

  static final Symbol lambdaListKeyword =
    Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol minimumKeyword =
    Lisp.internKeyword("MINIMUM");

  static final Symbol maximumKeyword =
    Lisp.internKeyword("MAXIMUM");

  static final Symbol listSymbol =
    Symbol.LIST;

  static final LispObject instanceListObject =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol defmacroSymbol =
    Symbol.DEFMACRO;

  static final Symbol lengthSymbol =
    Symbol.LENGTH;

  /**
   * Slot read by the rewritten form. It matches the index DefineJumpTargetBlockReader gives the
   * out-of-line reader, so both paths see the same slot.
   */
  static final LispInteger slotIndex = Fixnum.constants[4];

  /**
   * Serves as both the minimum and the maximum in the error description, so exactly one argument
   * passes the check.
   */
  static final LispInteger argCount =
    Fixnum.constants[1];

  public JumpTargetBlockReaderTransform() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#271?)"));
  }

  public final LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();

    // Wrong argument count: only the error description list is built, the form is returned unchanged
    if (((Fixnum) thread.execute(lengthSymbol, form.cdr())).value != 1) {
      // Describes the mismatch as keyword pairs: kind DEFMACRO, the accessor name, the actual
      // arguments from form.cdr(), the lambda list (INSTANCE), and argCount as both bounds.
      thread.execute(listSymbol,
                     new LispObject[] {
                       argCountErrorSymbol,
                       kindKeyword,
                       defmacroSymbol,
                       nameKeyword,
                       jumpTargetBlockSymbol,
                       argumentKeyword,
                       form.cdr(),
                       lambdaListKeyword,
                       instanceListObject,
                       minimumKeyword,
                       argCount,
                       maximumKeyword,
                       argCount });
      // Resets the thread's _values field left by the LIST call.
      thread._values = null;

      return form;
    }

    // For (JUMP-TARGET-BLOCK node), cadr is node. The argument form itself, not its value, is
    // spliced into the expansion.
    LispObject instance = form.cadr();

    // Built from the inside out: (JUMP-TARGET-BLOCK n) becomes (STRUCTURE-REF (THE JUMP-NODE n)
    // slotIndex), and THE declares the instance type before the slot is read.
    return new Cons(structureRefSymbol,
                    new Cons(new Cons(theSymbol,
                                      new Cons(jumpNodeSymbol,
                                               new Cons(instance))),
                             new Cons(slotIndex)));
  }
  
}
