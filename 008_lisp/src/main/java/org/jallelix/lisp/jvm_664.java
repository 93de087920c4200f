/*
 * Rewrites a (SETF M-V-B-CHILDREN) call form at compile time. A form with exactly two arguments,
 * value then instance as the lambda list (VALUE INSTANCE) records, becomes a
 * SYSTEM::STRUCTURE-SET. That form stores value into slot 1 of instance, which is declared as
 * JVM::M-V-B-NODE. A form with any other argument count is handed back as it came.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.list;

public final class jvm_664 extends CompiledPrimitive
{
  static final Symbol SYM134548 = Symbol.LENGTH;
  static final Symbol SYM134555 = Symbol.LIST;
  static final Symbol SYM134556 =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol SYM134557 = Lisp.internKeyword("KIND");
  static final Symbol SYM134558 = Symbol.DEFMACRO;
  static final Symbol SYM134559 = Keyword.NAME;
  static final LispObject OBJ134560 =
    Lisp.readObjectFromString("(SETF M-V-B-CHILDREN)");
  static final Symbol SYM134561 = Lisp.internKeyword("ARGUMENT");
  static final Symbol SYM134562 = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject OBJ134563 =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol SYM134564 = Lisp.internKeyword("MINIMUM");
  /**
   * Fixnum 2 is the required argument count, given as both :MINIMUM and :MAXIMUM in the list
   * headed by ARG-COUNT-ERROR.
   */
  static final LispInteger INT134565 = Fixnum.constants[2];
  static final Symbol SYM134566 = Lisp.internKeyword("MAXIMUM");
  static final Symbol SYM134583 =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol SYM134584 = Symbol.THE;
  static final Symbol SYM134585 =
    Lisp.internInPackage("M-V-B-NODE", "JVM");
  /**
   * This is the slot index the expansion writes; it matches slot 1, which the M-V-B-CHILDREN
   * transform reads.
   */
  static final LispInteger INT134586 = Fixnum.constants[1];

  // Expands ((SETF M-V-B-CHILDREN) value instance) into a STRUCTURE-SET of
  // slot 1; on a wrong argument count the form is returned unchanged.
  @Override
  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();

    if (thread.execute(SYM134548, arg.cdr()).intValue() != 2)
    {
      thread.execute(SYM134555, new LispObject[] { SYM134556, SYM134557, SYM134558,
                 SYM134559, OBJ134560, SYM134561, arg.cdr(), SYM134562,
                                OBJ134563, SYM134564, INT134565,
                                                   SYM134566, INT134565 });
      thread._values = null;
      return arg;
    }

    // Value comes first and instance second, so the two swap places in the expansion: for (f v n)
    // the result is (STRUCTURE-SET (THE M-V-B-NODE n) 1 v).
    final LispObject arg0 = arg.cadr();
    final LispObject arg1 = arg.cdr().cadr();
    return list(SYM134583,
                list(SYM134584,
                     SYM134585,
                          arg1), INT134586,
                                   arg0);
  }
  public jvm_664()
  {
    super(Lisp.NIL,
          Lisp.
          readObjectFromString("(#357?)"));
  }
}
