/*
 * Rewrites an M-V-B-CHILDREN call form at compile time. A form with exactly one argument becomes a
 * SYSTEM::STRUCTURE-REF on slot 1 of that argument, which is declared as JVM::M-V-B-NODE through
 * THE. For any other argument count, a list headed by ARG-COUNT-ERROR is built first.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.list;

public final class jvm_662 extends CompiledPrimitive
{
  static final Symbol SYM134553 = Symbol.LENGTH;
  static final Symbol SYM134560 = Symbol.LIST;
  static final Symbol SYM134561 =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol SYM134562 = Lisp.internKeyword("KIND");
  static final Symbol SYM134563 = Symbol.DEFMACRO;
  static final Symbol SYM134564 = Keyword.NAME;
  static final Symbol SYM134565 = Lisp.internInPackage("M-V-B-CHILDREN",
                                                       "JVM");
  static final Symbol SYM134566 = Lisp.internKeyword("ARGUMENT");
  static final Symbol SYM134567 = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject OBJ134568 =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol SYM134569 = Lisp.internKeyword("MINIMUM");
  /**
   * Fixnum 1 fills three roles here: the :MINIMUM bound, the :MAXIMUM bound and the slot index in
   * the expansion, so changing it moves all three.
   */
  static final LispInteger INT134570 = Fixnum.constants[1];
  static final Symbol SYM134571 = Lisp.internKeyword("MAXIMUM");
  static final Symbol SYM134578 =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol SYM134579 = Symbol.THE;
  static final Symbol SYM134580 =
    Lisp.internInPackage("M-V-B-NODE", "JVM");

  // Expands (M-V-B-CHILDREN instance) into a STRUCTURE-REF of slot 1;
  // on a wrong argument count the form is returned unchanged.
  @Override
  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();

    // LENGTH of the cdr counts the arguments after the operator; for (M-V-B-CHILDREN n) the cdr is
    // (n), whose length is 1, so the check passes.
    if (thread.execute(SYM134553, arg.cdr()).intValue() != 1)
    {
      thread.execute(SYM134560, new LispObject[] { SYM134561, SYM134562, SYM134563,
                 SYM134564, SYM134565, SYM134566, arg.cdr(), SYM134567,
                                OBJ134568, SYM134569, INT134570, SYM134571,
                                                           INT134570 });
      // Clears any multiple values the LIST call left on the thread, so the returned form is the
      // only value.
      thread._values = null;
      return arg;
    }

    final LispObject arg0 = arg.cadr();
    // For (M-V-B-CHILDREN n) this yields (STRUCTURE-REF (THE M-V-B-NODE n) 1).
    return list(SYM134578, list(SYM134579,
      SYM134580,
                          arg0), INT134570);
  }
  public jvm_662()
  {
    super(Lisp.NIL,
          Lisp.
          readObjectFromString("(#356?)"));
  }
}
