/*
 * Expands a one-argument macro call into a read of slot 3 of a NODE structure, with the result
 * declared as a list. The argument is wrapped in (the node ...) before SYSTEM::STRUCTURE-REF sees
 * it, so both the structure type and the result type are asserted. The argument form goes into the
 * expansion unevaluated. If the argument count is not exactly one, the call form itself is
 * returned.
 */
package org.jallelix.lisp;

// START %%%%.NODE.PARENTS
public final class ptree_tmpP1QVPN7W_44 extends CompiledPrimitive
{
  // Variables.
  static final LispInteger INT_THREE = Fixnum.constants[3];
  static final Symbol SYM_NODE = Lisp.internInPackage("NODE",
                                                      "LPARALLEL.PTREE");
  static final Symbol SYM_STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                               "SYSTEM");
  static final Symbol SYM_THE = Symbol.THE;

  // Lambda list.
  static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
  /**
   * Both the minimum and maximum argument count given in the error list.
   */
  static final LispInteger INT_ONE = Fixnum.constants[1];
  static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispObject LAMBDA_LIST
    = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol SYM_NODE_PARENTS_FN
    = Lisp.internInPackage("%%%%.NODE.PARENTS", "LPARALLEL.PTREE");
  static final Symbol KEY_NAME = Keyword.NAME;
  static final Symbol SYM_DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
  static final Symbol SYM_ARG_COUNT_ERROR
    = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol SYM_LIST = Symbol.LIST;

  static final Symbol SYM_LENGTH = Symbol.LENGTH;

  // Arity.
  public ptree_tmpP1QVPN7W_44()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#14?)"));
  }

  public final LispObject execute(LispObject arg)
  {
    // Checks the lambda list.
    LispThread thread = LispThread.currentThread();
    // The length of the argument list excluding the macro name must be 1; (%%%%.node.parents a b)
    // gives 2 and is rejected.
    if (((Fixnum) thread.execute(SYM_LENGTH, arg.cdr())).value != 1)
      {
        // Builds the argument count error form and returns the form unexpanded.
        thread.execute(SYM_LIST, new LispObject[] {
                                 SYM_ARG_COUNT_ERROR, KEY_KIND, SYM_DEFMACRO,
                                 KEY_NAME, SYM_NODE_PARENTS_FN,
                                 KEY_ARGUMENT, arg.cdr(),
                                 KEY_LAMBDA_LIST, LAMBDA_LIST,
                                 KEY_MINIMUM, INT_ONE,
                                 KEY_MAXIMUM, INT_ONE });
        thread._values = null;
        return arg;
      }

    // Expands the macro.
    LispObject node = arg.cadr();
    // For argument n the result is (the list (system::structure-ref (the node n) 3)).
    return new Cons(SYM_THE,
                    new Cons(SYM_LIST,
                             new Cons(new Cons(SYM_STRUCTURE_REF,
                                               new Cons(new Cons(SYM_THE,
                                                                 new Cons(SYM_NODE,
                                                                          new Cons(node))),
                                                        new Cons(INT_THREE))))));
  }

}
// END %%%%.NODE.PARENTS
