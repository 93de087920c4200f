/*
 * Expands a macro form that binds a target once and wraps a body in a DEFINE-SLOTS-MACROLET form.
 * From the whole form it takes the slot list as the second element, the target as the third and
 * the body as everything after. It returns a LET that binds a gensym named INSTANCE to the target
 * around the built form.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_39 extends CompiledPrimitive
{
  public promise_tmpQKY53RCY_39()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#25? #26?)"));
  }

  @Override
  public final LispObject execute(final LispObject form, final LispObject environment)
  {
    final LispThread currentThread = LispThread.currentThread();
    final LispObject slots = form.cadr();
    final LispObject target = form.cdr().cadr();
    final LispObject body = form.cdr().cdr().cdr();
    // The LET evaluates the target once. Because the variable is a gensym, it cannot clash with
    // names used in the body.
    final LispObject instance = currentThread.execute(gensymSymbol, instanceName);

    return Lisp.list(letSymbol,
                     Lisp.list(Lisp.list(instance,
                                         target)),
                     currentThread.execute(backqListStarSymbol,
                                           defineSlotsMacroletSymbol,
                                           uninterned27,
                                           uninterned12,
                                           slots,
                                           instance,
                                           body));
  }
  private static final Symbol gensymSymbol = Symbol.GENSYM;
  private static final AbstractString instanceName = new SimpleString("INSTANCE");
  private static final Symbol letSymbol = Symbol.LET;
  private static final Symbol backqListStarSymbol = 
    Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
  private static final Symbol defineSlotsMacroletSymbol = 
    Lisp.internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
  private static final Symbol uninterned27 = (Symbol) Load.getUninternedSymbol(27);
  private static final Symbol uninterned12 = (Symbol) Load.getUninternedSymbol(12);
}
