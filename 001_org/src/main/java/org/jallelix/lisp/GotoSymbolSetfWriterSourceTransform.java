/*
 * Rewrites a (SETF GOTO-SYMBOL) call form into a structure store. A form whose arguments are value
 * and instance becomes (STRUCTURE-SET (THE GOTO instance) 0 value), which writes slot 0, the same
 * slot the GOTO-SYMBOL transform reads. A form with any number of arguments other than two is
 * returned unchanged.
 */
package org.jallelix.lisp;

// ============================ (setf goto-symbol)
public final class GotoSymbolSetfWriterSourceTransform
  extends CompiledPrimitive
{
  // ### (setf goto-symbol)
  @Override
  public LispObject execute(LispObject args)
  {
    final LispThread thread = LispThread.currentThread();
    // Counts only the arguments after the head: a form with value and instance gives 2, while a
    // form with a single argument gives 1 and falls into this branch.
    if (((Fixnum)thread.execute(LENGTH, args.cdr())).value != 2)
      {
        thread.execute(LIST,
                       ARG_COUNT_ERROR,
                       KIND,               DEFMACRO,
                       NAME,               SETF_GOTO_SYMBOL,
                       ARGUMENT,           args.cdr(),
                       LAMBDA_LIST,        VALUE_INSTANCE_LAMBDA_LIST,
                       MINIMUM,            TWO,
                       MAXIMUM,            TWO);

        thread._values = null;
        return args;
      }
    LispObject value = args.cadr();
    // The value comes before the instance in the arguments, so the instance is the third element
    // of the form; swapping these two reads would wrap the value in (THE GOTO ...) instead of the
    // instance.
    LispObject instance = args.cdr().cadr();

    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE,
                                      new Cons(GOTO,
                                               new Cons(instance))),
                             new Cons(ZERO,
                                      new Cons(value))));
  }


  public GotoSymbolSetfWriterSourceTransform()
  {
    super(NIL,
          readObjectFromString("(#56?)"));
  }
  static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND =
    internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final LispObject SETF_GOTO_SYMBOL =
    readObjectFromString("(SETF GOTO-SYMBOL)");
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
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
}
