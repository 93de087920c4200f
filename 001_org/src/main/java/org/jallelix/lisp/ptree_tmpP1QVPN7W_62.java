/*
 * Expands a macro form (name slots value . body) into a LET that evaluates the value form once
 * into a fresh gensym. The LET body is the single form returned by SYSTEM::BACKQ-LIST*, which
 * receives DEFINE-SLOTS-MACROLET, two uninterned symbols, the slots, the gensym and the body
 * forms.
 */
package org.jallelix.lisp;

public final class ptree_tmpP1QVPN7W_62 extends CompiledPrimitive
{
  // Variables.
  static final Symbol SYM_UNINTERNED_1 = (Symbol) Load.getUninternedSymbol(24);
  static final Symbol SYM_UNINTERNED_2 = (Symbol) Load.getUninternedSymbol(0);
  static final Symbol SYM_DEFINE_SLOTS_MACROLET
    = Lisp.internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
  static final Symbol SYM_BACKQ_LIST_STAR
    = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");

  // Let bindings.
  static final Symbol SYM_LET = Symbol.LET;
  static final AbstractString STR_INSTANCE = new SimpleString("INSTANCE");
  static final Symbol SYM_GENSYM = Symbol.GENSYM;

  // Arity.
  public ptree_tmpP1QVPN7W_62()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#22? #23?)"));
  }

  public final LispObject execute(LispObject _form, LispObject _env)
  {
    LispThread thread = LispThread.currentThread();
    // Second element of the form: the slot list.
    LispObject slots = _form.cadr();
    // Third element of the form: the value form bound in the LET.
    LispObject value = _form.cdr().cadr();
    // Every element after the third forms the body.
    LispObject body = _form.cdr().cdr().cdr();
    // A fresh uninterned name such as #:INSTANCE42 cannot clash with any variable used in the
    // body.
    LispObject instance = thread.execute(SYM_GENSYM, STR_INSTANCE);
    return new Cons(SYM_LET,
                    new Cons(new Cons(new Cons(instance, new Cons(value))),
                             new Cons(thread.execute(SYM_BACKQ_LIST_STAR,
                                                     SYM_DEFINE_SLOTS_MACROLET,
                                                     SYM_UNINTERNED_1,
                                                     SYM_UNINTERNED_2,
                                                     slots, instance, body))));
  }

}
