/*
 * Rewrites a call to the writer (SETF JVM::JUMP-NON-LOCAL-P) into a direct slot store. execute
 * takes the form (writer value instance) and requires exactly two arguments. It returns
 * (SYSTEM::STRUCTURE-SET (THE JVM::JUMP-NODE instance) slotIndex value).
 * SetJumpNonLocalPWriterTransform registers one shared instance of this class under that function
 * name.
 */
package org.jallelix.lisp;

public final class JumpNonLocalPWriterTransform extends CompiledPrimitive {
  static final Symbol theSymbol =
    Symbol.THE;

  static final Symbol structureSetSymbol =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol jumpNodeSymbol =
    Lisp.internInPackage("JUMP-NODE", "JVM");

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

  static final LispObject valueInstanceListObject =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol defmacroSymbol =
    Symbol.DEFMACRO;

  static final LispObject setfJumpNonLocalPObject =
    Lisp.readObjectFromString("(SETF JUMP-NON-LOCAL-P)");

  static final Symbol lengthSymbol =
    Symbol.LENGTH;

  /**
   * Same slot that JumpNonLocalPReaderTransform and DefineJumpNonLocalPReader read, so a stored
   * value is what the reader later returns.
   */
  static final LispInteger slotIndex = Fixnum.constants[3];

  /**
   * Serves as both bounds in the error description, so exactly two arguments pass the check.
   */
  static final LispInteger argCount =
    Fixnum.constants[2];

  public JumpNonLocalPWriterTransform() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#270?)"));
  }

  public final LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();

    // Wrong argument count: only the error description list is built, the form is returned unchanged
    if (((Fixnum) thread.execute(lengthSymbol, form.cdr())).value != 2) {
      // Describes the mismatch as keyword pairs: kind DEFMACRO, the SETF function name, the actual
      // arguments from form.cdr(), the lambda list (VALUE INSTANCE), and argCount as both bounds.
      thread.execute(listSymbol,
                     new LispObject[] {
                       argCountErrorSymbol,
                       kindKeyword,
                       defmacroSymbol,
                       nameKeyword,
                       setfJumpNonLocalPObject,
                       argumentKeyword,
                       form.cdr(),
                       lambdaListKeyword,
                       valueInstanceListObject,
                       minimumKeyword,
                       argCount,
                       maximumKeyword,
                       argCount });
      // Resets the thread's _values field left by the LIST call.
      thread._values = null;

      return form;
    }

    // Arguments come value first and instance second, as in the lambda list (VALUE INSTANCE). For
    // (w v n), value is v.
    LispObject value = form.cadr();
    // The second argument, which is n in that example.
    LispObject instance = form.cdr().cadr();

    // The value moves to the end of the expansion: (w v n) becomes (STRUCTURE-SET (THE
    // JVM::JUMP-NODE n) slotIndex v), with THE declaring the instance type.
    return new Cons(structureSetSymbol,
                    new Cons(new Cons(theSymbol,
                                      new Cons(jumpNodeSymbol,
                                               new Cons(instance))),
                             new Cons(slotIndex,
                                      new Cons(value))));
  }
  
}
