/*
 * Rewrites an M-V-B-ENVIRONMENT-REGISTER call form at compile time. A form with exactly one
 * argument becomes a SYSTEM::STRUCTURE-REF on slot 3 of that argument, which is declared as
 * JVM::M-V-B-NODE through THE. For any other argument count, a list headed by ARG-COUNT-ERROR is
 * built and the original form is handed back.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.list;

public final class jvm_672 extends CompiledPrimitive
{
  static final Symbol SYM134553 = Symbol.LENGTH;
  static final Symbol SYM134560 = Symbol.LIST;
  static final Symbol SYM134561 =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol SYM134562 = Lisp.internKeyword("KIND");
  static final Symbol SYM134563 = Symbol.DEFMACRO;
  static final Symbol SYM134564 = Keyword.NAME;
  static final Symbol SYM134565 = Lisp.internInPackage("M-V-B-ENVIRONMENT-REGISTER",
                                                       "JVM");
  static final Symbol SYM134566 = Lisp.internKeyword("ARGUMENT");
  static final Symbol SYM134567 = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject OBJ134568 =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol SYM134569 = Lisp.internKeyword("MINIMUM");
  /**
   * Fixnum 1 serves only as the argument count for :MINIMUM and :MAXIMUM; the slot index is held
   * in INT134581.
   */
  static final LispInteger INT134570 = Fixnum.constants[1];
  static final Symbol SYM134571 = Lisp.internKeyword("MAXIMUM");
  static final Symbol SYM134578 =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol SYM134579 = Symbol.THE;
  static final Symbol SYM134580 =
    Lisp.internInPackage("M-V-B-NODE", "JVM");
  static final LispInteger INT134581 = Fixnum.constants[3];

  // Expands (M-V-B-ENVIRONMENT-REGISTER instance) into a STRUCTURE-REF of
  // slot 3; on a wrong argument count the form is returned unchanged.
  @Override
  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();

    // Counts the arguments after the operator: (M-V-B-ENVIRONMENT-REGISTER n) has the cdr (n),
    // whose length is 1.
    if (thread.execute(SYM134553, arg.cdr()).intValue() != 1)
    {
      thread.execute(SYM134560, new LispObject[] { SYM134561, SYM134562, SYM134563,
                 SYM134564, SYM134565, SYM134566, arg.cdr(), SYM134567,
                                OBJ134568, SYM134569, INT134570, SYM134571,
                                                           INT134570 });
      // Clears the multiple values from the LIST call, so the returned form is the only value.
      thread._values = null;
      return arg;
    }

    final LispObject arg0 = arg.cadr();
    // For (M-V-B-ENVIRONMENT-REGISTER n) this yields (STRUCTURE-REF (THE M-V-B-NODE n) 3).
    return list(SYM134578, list(SYM134579,
      SYM134580,
                          arg0), INT134581);
  }
  public jvm_672()
  {
    super(Lisp.NIL,
          Lisp.
          readObjectFromString("(#360?)"));
  }
}
