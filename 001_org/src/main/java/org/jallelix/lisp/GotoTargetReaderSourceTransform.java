/*
 * Rewrites a GOTO-TARGET call form into a direct read of slot 1: (GOTO-TARGET x) becomes (THE
 * KERNEL (STRUCTURE-REF (THE GOTO x) 1)), so the result is declared a KERNEL. Slot 1 is the slot
 * GotoTargetReaderDefinition builds a reader for and GotoTargetWriterSourceTransform stores into.
 * A form with any number of arguments other than one is returned unchanged.
 */
package org.jallelix.lisp;

// ============================ goto-target
public final class GotoTargetReaderSourceTransform extends CompiledPrimitive
{
  // ### goto-target
  @Override
  public LispObject execute(LispObject args)
  {
    final LispThread thread = LispThread.currentThread();
    // Only the arguments are counted, so (GOTO-TARGET) with no arguments gives 0 and is left
    // untransformed.
    if (((Fixnum)thread.execute(LENGTH, args.cdr())).value != 1)
      {
        thread.execute(LIST,
                       ARG_COUNT_ERROR,
                       KIND,               DEFMACRO,
                       NAME,               GOTO_TARGET,
                       ARGUMENT,           args.cdr(),
                       LAMBDA_LIST,        LAMBDA_LIST_INSTANCE,
                       MINIMUM,            ONE,
                       MAXIMUM,            ONE);

        // Clears leftover multiple values before the form is handed back as it came.
        thread._values = null;
        return args;
      }
    // The form's only argument is placed inside (THE GOTO ...), so the instance's type is declared
    // before the slot is read.
    LispObject instance = args.cadr();

    return new Cons(THE,
      new Cons(KERNEL_TYPE,
        new Cons(new Cons(STRUCTURE_REF,
          new Cons(new Cons(THE,
            new Cons(GOTO,
              new Cons(instance))),
          new Cons(ONE))))));
  }

  public GotoTargetReaderSourceTransform()
  {
    super(NIL,
          readObjectFromString("(#57?)"));
  }
  static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND =
    internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final Symbol GOTO_TARGET =
    internInPackage("GOTO-TARGET", "YACC");
  static final Symbol ARGUMENT =
    internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST =
    internKeyword("LAMBDA-LIST");
  static final LispObject LAMBDA_LIST_INSTANCE =
    readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM =
    internKeyword("MINIMUM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM =
    internKeyword("MAXIMUM");
  static final Symbol THE = Symbol.THE;
  static final Symbol KERNEL_TYPE =
    internInPackage("KERNEL", "YACC");
  static final Symbol STRUCTURE_REF =
    internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol GOTO =
    internInPackage("GOTO", "YACC");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
}
