/*
 * Expands a macro call of exactly one argument into a typed read of slot 1 of a NODE structure.
 * The argument form is wrapped in (the node ...), passed to SYSTEM::STRUCTURE-REF with index 1,
 * and the read is declared (or function null). The argument form is placed in the expansion as is
 * and is not evaluated here. A call with any other argument count takes the error branch and gets
 * its own form back.
 */
package org.jallelix.lisp;

// START %%%%.NODE.FUNCTION
public final class ptree_tmpP1QVPN7W_34 extends CompiledPrimitive
{
  // Variables.
  static final Symbol SYM_NODE = Lisp.internInPackage("NODE",
                                                      "LPARALLEL.PTREE");
  static final Symbol SYM_STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                               "SYSTEM");
  /**
   * Type declared for the slot value, so code using the expansion may assume it holds a function
   * or NIL.
   */
  static final LispObject TYPE_FUNCTION_OR_NULL
    = Lisp.readObjectFromString("(OR FUNCTION NULL)");
  static final Symbol SYM_THE = Symbol.THE;

  // Lambda list.
  static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
  /**
   * Used as the slot index in the expansion and also as the minimum and maximum argument count in
   * the error list.
   */
  static final LispInteger INT_ONE = Fixnum.constants[1];
  static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispObject LAMBDA_LIST
    = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol SYM_NODE_FUNCTION_FN
    = Lisp.internInPackage("%%%%.NODE.FUNCTION", "LPARALLEL.PTREE");
  static final Symbol KEY_NAME = Keyword.NAME;
  static final Symbol SYM_DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
  static final Symbol SYM_ARG_COUNT_ERROR
    = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol SYM_LIST = Symbol.LIST;

  static final Symbol SYM_LENGTH = Symbol.LENGTH;

  // Arity.
  public ptree_tmpP1QVPN7W_34()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#10?)"));
  }

  public final LispObject execute(LispObject arg)
  {
    // Checks the lambda list.
    LispThread thread = LispThread.currentThread();
    // The cdr drops the macro name, so (%%%%.node.function n) has length 1 and expands, while a
    // call with zero or two arguments takes the branch below.
    if (((Fixnum) thread.execute(SYM_LENGTH, arg.cdr())).value != 1)
      {
        // Builds the argument count error form and returns the form unexpanded.
        thread.execute(SYM_LIST, new LispObject[] {
                                 SYM_ARG_COUNT_ERROR, KEY_KIND, SYM_DEFMACRO,
                                 KEY_NAME, SYM_NODE_FUNCTION_FN,
                                 KEY_ARGUMENT, arg.cdr(),
                                 KEY_LAMBDA_LIST, LAMBDA_LIST,
                                 KEY_MINIMUM, INT_ONE,
                                 KEY_MAXIMUM, INT_ONE });
        // Clears the thread's multiple-value state left by the LIST call, so only the returned
        // form is seen.
        thread._values = null;
        return arg;
      }

    // Expands the macro.
    LispObject node = arg.cadr();
    // Built from the innermost cons outward; for argument n the result is (the (or function null)
    // (system::structure-ref (the node n) 1)).
    return new Cons(SYM_THE,
                    new Cons(TYPE_FUNCTION_OR_NULL,
                             new Cons(new Cons(SYM_STRUCTURE_REF,
                                               new Cons(new Cons(SYM_THE,
                                                                 new Cons(SYM_NODE,
                                                                          new Cons(node))),
                                                        new Cons(INT_ONE))))));
  }

}
// END %%%%.NODE.FUNCTION
