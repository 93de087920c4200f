/*
 * Expands a one-argument macro call into a read of slot 4 of a NODE structure, with the result
 * declared a FIXNUM. The argument form is wrapped in (the node ...) so the structure type is
 * asserted before SYSTEM::STRUCTURE-REF reads the slot. Only the shape of the form is checked
 * here; nothing is evaluated. A call with a wrong argument count returns its own form unexpanded.
 */
package org.jallelix.lisp;

// START %%%%.NODE.LOCK-LEVEL
public final class ptree_tmpP1QVPN7W_49 extends CompiledPrimitive
{
  // Variables.
  static final LispInteger INT_FOUR = Fixnum.constants[4];
  static final Symbol SYM_NODE = Lisp.internInPackage("NODE",
                                                      "LPARALLEL.PTREE");
  static final Symbol SYM_STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                               "SYSTEM");
  /**
   * Result type declared on the slot read, so callers of the expansion may treat the value as a
   * fixnum.
   */
  static final Symbol SYM_FIXNUM = Symbol.FIXNUM;
  static final Symbol SYM_THE = Symbol.THE;

  // Lambda list.
  static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
  /**
   * Reported as both the minimum and maximum argument count.
   */
  static final LispInteger INT_ONE = Fixnum.constants[1];
  static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispObject LAMBDA_LIST
    = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol SYM_NODE_LOCK_LEVEL_FN
    = Lisp.internInPackage("%%%%.NODE.LOCK-LEVEL", "LPARALLEL.PTREE");
  static final Symbol KEY_NAME = Keyword.NAME;
  static final Symbol SYM_DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
  static final Symbol SYM_ARG_COUNT_ERROR
    = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol SYM_LIST = Symbol.LIST;

  static final Symbol SYM_LENGTH = Symbol.LENGTH;

  // Arity.
  public ptree_tmpP1QVPN7W_49()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#16?)"));
  }

  public final LispObject execute(LispObject arg)
  {
    // Checks the lambda list.
    LispThread thread = LispThread.currentThread();
    // (%%%%.node.lock-level n) has one form after the name and expands; zero or several forms take
    // the error branch.
    if (((Fixnum) thread.execute(SYM_LENGTH, arg.cdr())).value != 1)
      {
        // Builds the argument count error form and returns the form unexpanded.
        thread.execute(SYM_LIST, new LispObject[] {
                                 SYM_ARG_COUNT_ERROR, KEY_KIND, SYM_DEFMACRO,
                                 KEY_NAME, SYM_NODE_LOCK_LEVEL_FN,
                                 KEY_ARGUMENT, arg.cdr(),
                                 KEY_LAMBDA_LIST, LAMBDA_LIST,
                                 KEY_MINIMUM, INT_ONE,
                                 KEY_MAXIMUM, INT_ONE });
        thread._values = null;
        return arg;
      }

    // Expands the macro.
    LispObject node = arg.cadr();
    // For argument n the result is (the fixnum (system::structure-ref (the node n) 4)).
    return new Cons(SYM_THE,
                    new Cons(SYM_FIXNUM,
                             new Cons(new Cons(SYM_STRUCTURE_REF,
                                               new Cons(new Cons(SYM_THE,
                                                                 new Cons(SYM_NODE,
                                                                          new Cons(node))),
                                                        new Cons(INT_FOUR))))));
  }

}
// END %%%%.NODE.LOCK-LEVEL
