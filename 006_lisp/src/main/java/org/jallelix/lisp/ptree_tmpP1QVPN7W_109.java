/*
 * Expands a macro call of the shape (op name args . body). It takes name as the second element,
 * args as the third, and body as everything after the third. It makes a fresh symbol with gensym,
 * named INSTANCE, and returns a let that binds that symbol to args. The let body is what SYSTEM
 * backq-list* returns for define-slots-macrolet, two uninterned symbols, name, the fresh symbol
 * and body.
 */
package org.jallelix.lisp;

// Expands (op name args . body) into
//   (let ((#:instance args))
//     <backq-list* of define-slots-macrolet, name, #:instance and body>)
public final class ptree_tmpP1QVPN7W_109 extends CompiledPrimitive {
  // ### gensym
  static final Symbol GENSYM = Symbol.GENSYM;

  // ### instance
  static final AbstractString INSTANCE_NAME = new SimpleString("INSTANCE");

  // ### let
  static final Symbol LET = Symbol.LET;

  // ### backq-list*
  static final Symbol BACKQ_LIST_STAR =
    Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");

  // ### define-slots-macrolet
  static final Symbol DEFINE_SLOTS_MACROLET =
    Lisp.internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");

  /**
   * Uninterned symbols taken from the loader's table by index; both go into the generated call as
   * fixed elements.
   */
  static final Symbol MACRO_NAME_SYM =
    (Symbol) Load.getUninternedSymbol(46);

  static final Symbol MACRO_ARGS_SYM =
    (Symbol) Load.getUninternedSymbol(31);

  public ptree_tmpP1QVPN7W_109() {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#44? #45?)"));
  }

  @Override
  public LispObject execute(LispObject form, LispObject env) {
    LispThread thread = LispThread.currentThread();
    LispObject name = form.cadr();
    LispObject args = form.cdr().cadr();
    // Three cdrs skip op, name and args, so for (op n a x y) this is (x y); with no body forms it
    // is NIL.
    LispObject value = form.cdr().cdr().cdr();
    // A new gensym on each expansion keeps the let variable from clashing with any symbol used in
    // body.
    LispObject instance = thread.execute(GENSYM, INSTANCE_NAME);
    return new Cons(LET,
                    new Cons(new Cons(new Cons(instance, new Cons(args))),
                             new Cons(thread.execute(BACKQ_LIST_STAR,
                                                     DEFINE_SLOTS_MACROLET, MACRO_NAME_SYM,
                                                     MACRO_ARGS_SYM, name, instance, value))));
  }
}
