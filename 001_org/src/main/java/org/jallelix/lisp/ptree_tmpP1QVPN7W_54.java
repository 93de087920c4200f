/*
 * Expands a one-argument macro call into a read of slot 5 of a NODE structure, with the result
 * declared BOOLEAN. The argument form is wrapped in (the node ...), so SYSTEM::STRUCTURE-REF only
 * receives a value asserted to be a NODE. The argument is not evaluated during expansion, only
 * copied into the result. A call with any argument count other than one returns the original form.
 */
package org.jallelix.lisp;

// START %%%%.NODE.CHILDREN-DONE-P
public final class ptree_tmpP1QVPN7W_54 extends CompiledPrimitive
{
  // Variables.
  static final LispInteger INT_FIVE = Fixnum.constants[5];
  static final Symbol SYM_NODE = Lisp.internInPackage("NODE",
                                                      "LPARALLEL.PTREE");
  static final Symbol SYM_STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                               "SYSTEM");
  /**
   * Declared type of the slot value, so uses of the expansion may treat it as T or NIL.
   */
  static final Symbol SYM_BOOLEAN = Symbol.BOOLEAN;
  static final Symbol SYM_THE = Symbol.THE;

  // Lambda list.
  static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
  /**
   * Both bounds of the accepted argument count in the error list.
   */
  static final LispInteger INT_ONE = Fixnum.constants[1];
  static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispObject LAMBDA_LIST
    = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol SYM_NODE_CHILDREN_DONE_P_FN
    = Lisp.internInPackage("%%%%.NODE.CHILDREN-DONE-P", "LPARALLEL.PTREE");
  static final Symbol KEY_NAME = Keyword.NAME;
  static final Symbol SYM_DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
  static final Symbol SYM_ARG_COUNT_ERROR
    = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol SYM_LIST = Symbol.LIST;

  static final Symbol SYM_LENGTH = Symbol.LENGTH;

  // Arity.
  public ptree_tmpP1QVPN7W_54()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#18?)"));
  }

  public final LispObject execute(LispObject arg)
  {
    // Checks the lambda list.
    LispThread thread = LispThread.currentThread();
    // (%%%%.node.children-done-p n) yields a length of 1 and expands; (%%%%.node.children-done-p)
    // yields 0 and is rejected.
    if (((Fixnum) thread.execute(SYM_LENGTH, arg.cdr())).value != 1)
      {
        // Builds the argument count error form and returns the form unexpanded.
        thread.execute(SYM_LIST, new LispObject[] {
                                 SYM_ARG_COUNT_ERROR, KEY_KIND, SYM_DEFMACRO,
                                 KEY_NAME, SYM_NODE_CHILDREN_DONE_P_FN,
                                 KEY_ARGUMENT, arg.cdr(),
                                 KEY_LAMBDA_LIST, LAMBDA_LIST,
                                 KEY_MINIMUM, INT_ONE,
                                 KEY_MAXIMUM, INT_ONE });
        thread._values = null;
        return arg;
      }

    // Expands the macro.
    LispObject node = arg.cadr();
    // For argument n the result is (the boolean (system::structure-ref (the node n) 5)).
    return new Cons(SYM_THE,
                    new Cons(SYM_BOOLEAN,
                             new Cons(new Cons(SYM_STRUCTURE_REF,
                                               new Cons(new Cons(SYM_THE,
                                                                 new Cons(SYM_NODE,
                                                                          new Cons(node))),
                                                        new Cons(INT_FIVE))))));
  }

}
// END %%%%.NODE.CHILDREN-DONE-P
