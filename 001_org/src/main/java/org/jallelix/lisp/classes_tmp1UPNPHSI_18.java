/*
 * Expands (op name init . body) into a LET that binds a fresh GENSYM symbol g, named after
 * INSTANCE, to init. The LET's single body form is what BACKQ-LIST* returns for
 * DEFINE-SLOTS-MACROLET, two fixed uninterned symbols, name, g and body. init is therefore
 * evaluated only once, and only g is handed on.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_18 extends CompiledPrimitive {

  public classes_tmp1UPNPHSI_18()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#10? #11?)"));
  }

  @Override
  public final LispObject execute(LispObject form, LispObject env)
  {
    LispThread thread = LispThread.currentThread();
    // In (op foo (make-x) a b), name is foo, initForm is (make-x) and body is the rest, (a b);
    // body is empty when no forms follow init.
    LispObject name = form.cadr();
    LispObject initForm = form.cdr().cadr();
    LispObject body = form.cdr().cdr().cdr();
    // A fresh symbol per expansion, so the binding cannot clash with names in body or with another
    // expansion.
    LispObject instance = thread.execute(GENSYM, INSTANCE_NAME);
    return
      new Cons(LET,
               new Cons(new Cons(new Cons(instance,
                                          new Cons(initForm,
                                                   Lisp.NIL))),
                        new Cons(thread.execute(BACKQ_LIST_STAR,
                                                DEFINE_SLOTS_MACROLET,
                                                UNINTERNED_A,
                                                UNINTERNED_B,
                                                name,
                                                instance,
                                                body),
                                 Lisp.NIL)));
  }

  static final AbstractString INSTANCE_NAME = new SimpleString("INSTANCE");
  static final Symbol GENSYM = Symbol.GENSYM;
  static final Symbol LET = Symbol.LET;
  static final Symbol BACKQ_LIST_STAR = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
  static final Symbol DEFINE_SLOTS_MACROLET = Lisp.internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
  /**
   * Both symbols are looked up by index once when the class loads and are shared by every
   * expansion.
   */
  static final Symbol UNINTERNED_A = (Symbol) Load.getUninternedSymbol(12);
  static final Symbol UNINTERNED_B = (Symbol) Load.getUninternedSymbol(0);

}
