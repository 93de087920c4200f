/*
 * A macro expander built the same way as promise_tmpQKY53RCY_101, differing only in the two
 * uninterned symbols it passes. It binds a gensym to the instance form in a LET and expands into a
 * DEFINE-SLOTS-MACROLET call built by BACKQ-LIST*.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_109 extends CompiledPrimitive
{
  static final AbstractString INSTANCE_STR = new SimpleString("INSTANCE");
  static final Symbol GENSYM_SYM = Symbol.GENSYM;
  static final Symbol LET_SYM = Symbol.LET;
  static final Symbol BACKQ_LIST_STAR_SYM =
    Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
  static final Symbol DEFINE_SLOTS_MACROLET_SYM =
    Lisp.internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
  static final Symbol SLOT_ACCESSOR_SYM = 
    (Symbol)Load.getUninternedSymbol(78);
  static final Symbol PROMISE_CLASS_SYM =
    (Symbol)Load.getUninternedSymbol(72);
  public final LispObject execute(LispObject arg, LispObject arg1)
  {
    final LispThread thread = LispThread.currentThread();
    // Slots come from the second element of the form, instance from the third, and body from
    // everything after it.
    LispObject slots = arg.cadr();
    LispObject instance = arg.cdr().cadr();
    LispObject body = arg.cdr().cdr().cdr();
    // A new gensym is made on each expansion, so nested uses of the macro do not capture each
    // other's instance variable.
    LispObject genSym = thread.execute(GENSYM_SYM, INSTANCE_STR);
    // For slots (a), instance obj and body ((f)), the LET binds the gensym to obj and wraps a call
    // whose tail is (f).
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

  public promise_tmpQKY53RCY_109()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#76? #77?)"));
  }
}
