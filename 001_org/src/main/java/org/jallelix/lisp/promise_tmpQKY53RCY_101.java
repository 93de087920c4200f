/*
 * A macro expander that receives the whole macro form and an environment argument it does not use.
 * It returns a LET that binds a fresh gensym to the instance form. The LET body is a
 * DEFINE-SLOTS-MACROLET call built by BACKQ-LIST* from two fixed uninterned symbols, the slot
 * list, the gensym and the body forms.
 */
package org.jallelix.lisp;

// Expands (_ slots instance . body) into
// (let ((#:instance instance))
//   (define-slots-macrolet <uninterned> <uninterned> slots #:instance . body))
public final class promise_tmpQKY53RCY_101 extends CompiledPrimitive
{
  static final AbstractString INSTANCE_STR = new SimpleString("INSTANCE");
  static final Symbol GENSYM_SYM = Symbol.GENSYM;
  static final Symbol LET_SYM = Symbol.LET;
  static final Symbol BACKQ_LIST_STAR_SYM =
    Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
  static final Symbol DEFINE_SLOTS_MACROLET_SYM =
    Lisp.internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
  static final Symbol SLOT_ACCESSOR_SYM = 
    (Symbol)Load.getUninternedSymbol(71);
  static final Symbol PROMISE_CLASS_SYM =
    (Symbol)Load.getUninternedSymbol(59);
  public final LispObject execute(LispObject arg, LispObject arg1)
  {
    final LispThread thread = LispThread.currentThread();
    // The form is split by position: second element slots, third element instance, and the rest
    // body. For (m (a b) obj (f) (g)) that gives slots (a b), instance obj and body ((f) (g)).
    LispObject slots = arg.cadr();
    LispObject instance = arg.cdr().cadr();
    LispObject body = arg.cdr().cdr().cdr();
    // Binding the instance form to a gensym evaluates it once in the expansion. It also keeps the
    // binding name from clashing with symbols in the user's body.
    LispObject genSym = thread.execute(GENSYM_SYM, INSTANCE_STR);
    // BACKQ-LIST* conses its leading arguments onto its last one. The body forms therefore become
    // the tail of the DEFINE-SLOTS-MACROLET call instead of one nested list.
    return new Cons(LET_SYM,
                                            new Cons(new Cons(new Cons(genSym,
                                                                       new Cons(instance))),
                                                     new Cons(thread.execute(BACKQ_LIST_STAR_SYM,
                                                                             DEFINE_SLOTS_MACROLET_SYM,
                                                                             SLOT_ACCESSOR_SYM,
                                                                             PROMISE_CLASS_SYM,
                                                                             slots,
                                                                             genSym,
                                                                             body))));
  }
  public promise_tmpQKY53RCY_101()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#69? #70?)"));
  }
}
