package org.jallelix.lisp;

/**
 * Passes the second element of the form and the elements after it
 * to {@link format_6}.
 */
public final class format_5 extends CompiledPrimitive {

  public format_5() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#2? #3?)"));
  }

  @Override
  public final LispObject execute(final LispObject form, final LispObject environment)
  {
    // The form is assumed to hold at least two elements; cadr and cddr of a shorter list yield NIL
    // under Lisp list rules.
    final LispObject stream = form.cadr();
    // Example: for (f s a b) this passes s and (a b).
    final LispObject args = form.cdr().cdr();
    return ARGS_TRANSFORM.execute(stream, args);
  }

  static final LispObject ARGS_TRANSFORM = new format_6();
}
