/*
 * Rewrites a (SETF RE-SCANNER-END) form into a direct STRUCTURE-SET on slot 2 of a RE-SCANNER.
 * execute receives the whole form, with the new value first and the instance second after the
 * operator. It checks the argument count and returns either the rewritten form or, when the count
 * is wrong, the original form.
 */
package org.jallelix.lisp;

public final class RescannerEndSetfTransformFunction extends CompiledPrimitive
{
  static final Symbol RE_SCANNER =
    Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");

  static final Symbol THE = Symbol.THE;

  static final Symbol STRUCTURE_SET =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  static final LispObject LAMBDA_LIST_VALUE =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final LispObject SETF_RE_SCANNER_END =
    Lisp.readObjectFromString("(SETF RE-SCANNER-END)");

  static final Symbol NAME = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  static final Symbol LENGTH = Symbol.LENGTH;

  // Expected argument count and also the slot index of END.
  static final LispInteger TWO = Fixnum.constants[2];

  public RescannerEndSetfTransformFunction()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#23?)"));
  }

  @Override
  public LispObject execute(LispObject args)
  {
    final LispThread thread = LispThread.currentThread();
    // The cdr drops the operator, so (op v x) counts 2 and is expanded, while (op v) counts 1 and
    // takes the error branch.
    if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 2)
      {
        // Builds a keyword description of the mismatch: the name, the actual arguments, the lambda
        // list, and exactly two arguments allowed. That list is not kept, and the form is returned
        // as it came in.
        thread.execute(LIST, new LispObject[] {
                         ARG_COUNT_ERROR,
                         KIND, DEFMACRO,
                         NAME, SETF_RE_SCANNER_END,
                         ARGUMENT, args.cdr(),
                         LAMBDA_LIST, LAMBDA_LIST_VALUE,
                         MINIMUM, TWO,
                         MAXIMUM, TWO });
        thread._values = null;
        return args;
      }
    else
      {
        // Example: (op v x) yields (STRUCTURE-SET (THE RE-SCANNER x) 2 v), with the instance
        // wrapped in a type declaration.
        final LispObject value = args.cadr();
        final LispObject instance = args.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(RE_SCANNER,
                                                   new Cons(instance))),
                                 new Cons(TWO, new Cons(value))));
      }
  }
}
