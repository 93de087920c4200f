/*
 * Rewrites a (SETF M-V-B-COMPILAND) call form at compile time. A form with exactly two arguments,
 * value then instance, becomes a SYSTEM::STRUCTURE-SET. That form stores value into slot 2 of
 * instance, which is declared as JVM::M-V-B-NODE. For any other argument count, the form comes
 * back as it was, after a list headed by ARG-COUNT-ERROR is built.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.list;

public final class jvm_669 extends CompiledPrimitive
{
  static final Symbol SYM134548 = Symbol.LENGTH;
  static final Symbol SYM134572 = Symbol.LIST;
  static final Symbol SYM134573 =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol SYM134574 = Lisp.internKeyword("KIND");
  static final Symbol SYM134575 = Symbol.DEFMACRO;
  static final Symbol SYM134576 = Keyword.NAME;
  static final LispObject OBJ134577 =
    Lisp.readObjectFromString("(SETF M-V-B-COMPILAND)");
  static final Symbol SYM134578 = Lisp.internKeyword("ARGUMENT");
  static final Symbol SYM134579 = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject OBJ134580 =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol SYM134581 = Lisp.internKeyword("MINIMUM");
  /**
   * Fixnum 2 serves both as the required argument count (the :MINIMUM and :MAXIMUM bounds) and as
   * the slot index written in the expansion, so editing it changes both.
   */
  static final LispInteger INT134582 = Fixnum.constants[2];
  static final Symbol SYM134583 = Lisp.internKeyword("MAXIMUM");
  static final Symbol SYM134605 =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol SYM134606 = Symbol.THE;
  static final Symbol SYM134607 =
    Lisp.internInPackage("M-V-B-NODE", "JVM");

  // Expands ((SETF M-V-B-COMPILAND) value instance) into a STRUCTURE-SET of
  // slot 2; on a wrong argument count the form is returned unchanged.
  @Override
  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();

    if (thread.execute(SYM134548, arg.cdr()).intValue() != 2)
    {
      thread.execute(SYM134572, new LispObject[] { SYM134573, SYM134574, SYM134575,
                 SYM134576, OBJ134577, SYM134578, arg.cdr(), SYM134579,
                                OBJ134580, SYM134581, INT134582, SYM134583,
                                                          INT134582 });
      // Resets the multiple values the LIST call left on the thread.
      thread._values = null;
      return arg;
    }

    // For (f v n), arg0 is v and arg1 is n, which gives (STRUCTURE-SET (THE M-V-B-NODE n) 2 v).
    final LispObject arg0 = arg.cadr();
    final LispObject arg1 = arg.cdr().cadr();
    return list(SYM134605,
                list(SYM134606,
                     SYM134607,
                          arg1), INT134582,
                                  arg0);
  }
  public jvm_669()
  {
    super(Lisp.NIL,
          Lisp.
          readObjectFromString("(#359?)"));
  }
}
