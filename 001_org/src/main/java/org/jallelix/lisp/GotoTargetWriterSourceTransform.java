/*
 * Rewrites a (SETF GOTO-TARGET) call form into a store into slot 1: arguments value and instance
 * become (STRUCTURE-SET (THE GOTO instance) 1 value). It mirrors the GOTO-SYMBOL writer except for
 * the slot index. A form whose argument count is not two is returned unchanged after its multiple
 * values are cleared.
 */
package org.jallelix.lisp;

// ============================ (setf goto-target)
public final class GotoTargetWriterSourceTransform
  extends CompiledPrimitive
{
  // ### (setf goto-target)
  @Override
  public LispObject execute(LispObject args)
  {
    final LispThread thread = LispThread.currentThread();
    // For a form (F new-kernel g) the cdr has length 2 and the transform proceeds; (F g) has
    // length 1 and is returned as it is.
    if (((Fixnum)thread.execute(LENGTH, args.cdr())).value != 2)
      {
        thread.execute(LIST,
                       ARG_COUNT_ERROR,
                       KIND,               DEFMACRO,
                       NAME,               SETF_GOTO_TARGET,
                       ARGUMENT,           args.cdr(),
                       LAMBDA_LIST,        VALUE_INSTANCE_LAMBDA_LIST,
                       MINIMUM,            TWO,
                       MAXIMUM,            TWO);

        thread._values = null;
        return args;
      }
    LispObject value = args.cadr();
    // This is the third element of the form, and the value is the second, so the order of these
    // two reads decides which operand gets the GOTO type declaration.
    LispObject instance = args.cdr().cadr();

    // Slot index ONE must match the index 1 used by the GOTO-TARGET reader, or a later read would
    // not see this write.
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE,
                                      new Cons(GOTO,
                                               new Cons(instance))),
                             new Cons(ONE,
                                      new Cons(value))));
  }

  public GotoTargetWriterSourceTransform()
  {
    super(NIL,
          readObjectFromString("(#58?)"));
  }
  static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND =
    internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final LispObject SETF_GOTO_TARGET =
    readObjectFromString("(SETF GOTO-TARGET)");
  static final Symbol ARGUMENT =
    internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST =
    internKeyword("LAMBDA-LIST");
  static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
    readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM =
    internKeyword("MINIMUM");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol MAXIMUM =
    internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET =
    internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol GOTO =
    internInPackage("GOTO", "YACC");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
}
