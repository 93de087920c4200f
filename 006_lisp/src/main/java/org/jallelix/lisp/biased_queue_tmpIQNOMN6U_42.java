/*
 * Expands DEFINE-HIGH-LOW-FN forms into a DEFINE-LOCKING-FN definition named NAME. That definition
 * takes QUEUE, declares type BIASED-QUEUE, returns (VALUES T BOOLEAN) and runs under LOCK. The
 * generated body binds the HIGH and LOW slots with WITH-BIASED-QUEUE-SLOTS and applies OPERATION
 * to HIGH. If the second value, PRESENTP, is true it returns (VALUES OBJECT T); otherwise it
 * returns whatever OPERATION gives for LOW. The fixed list pieces are read once into static fields
 * and joined with fresh Cons cells on each expansion.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_42 extends CompiledPrimitive
{
  /**
   * Argument tail (LOW) for the fallback call; despite the field name, it holds only the LOW slot.
   */
  static final LispObject SYM_HIGH_LOW_PRESENT_BODY;
  static final LispObject SYM_VALUES_OBJECT_T;
  static final Symbol SYM_PRESENTP;
  static final Symbol SYM_IF;
  /**
   * Argument tail (HIGH) for the first call of OPERATION.
   */
  static final LispObject SYM_HIGH_ARG;
  static final LispObject SYM_OBJECT_PRESENTP_ARGS;
  static final Symbol SYM_MULTIPLE_VALUE_BIND;
  static final Symbol SYM_QUEUE;
  static final LispObject SYM_HIGH_LOW_SLOTS;
  static final Symbol SYM_WITH_BIASED_QUEUE_SLOTS;
  static final Symbol SYM_LOCK;
  static final LispObject SYM_VALUES_T_BOOLEAN;
  static final LispObject SYM_BIASED_QUEUE_ARG;
  static final LispObject SYM_QUEUE_ARG;
  static final Symbol SYM_BACKQ_LIST;
  static final Symbol SYM_DEFINE_LOCKING_FN;
  static final Symbol SYM_DEFINE_HIGH_LOW_FN;
  static final Symbol SYM_DEFMACRO;
  static final Symbol SYM_ARG_COUNT_ERROR;
  static final Symbol SYM_LENGTH = Symbol.LENGTH;

  static final LispObject OBJ_NAME_OPERATION;
  static final LispInteger INT_TWO;

  @Override
  public final LispObject execute(LispObject form, LispObject env)
  {
    // Processing arguments.
    LispThread thread = LispThread.currentThread();
    // Exactly two arguments, NAME and OPERATION, are accepted. Any other count goes to
    // ARG-COUNT-ERROR with minimum and maximum both 2.
    if (((Fixnum) (thread.execute(SYM_LENGTH,
           form.cdr()))).value != 2)
      thread.execute(SYM_ARG_COUNT_ERROR, SYM_DEFMACRO,
                     SYM_DEFINE_HIGH_LOW_FN, form.cdr(),
                     OBJ_NAME_OPERATION, INT_TWO, INT_TWO);
    // Body.
    LispObject name = form.cadr();
    LispObject operation = form.cdr().cadr();
    // BACKQ-LIST makes a proper list of its arguments. For (DEFINE-HIGH-LOW-FN F POP-RAW-QUEUE)
    // the result is (DEFINE-LOCKING-FN F (QUEUE) (BIASED-QUEUE) (VALUES T BOOLEAN) LOCK
    // (WITH-BIASED-QUEUE-SLOTS (HIGH LOW) QUEUE (MULTIPLE-VALUE-BIND (OBJECT PRESENTP)
    // (POP-RAW-QUEUE HIGH) (IF PRESENTP (VALUES OBJECT T) (POP-RAW-QUEUE LOW))))).
    return thread.execute(SYM_BACKQ_LIST,
                      SYM_DEFINE_LOCKING_FN,
                      name, SYM_QUEUE_ARG,
                      SYM_BIASED_QUEUE_ARG,
                      SYM_VALUES_T_BOOLEAN,
                      SYM_LOCK, 
                      new Cons(SYM_WITH_BIASED_QUEUE_SLOTS,
                               new Cons(SYM_HIGH_LOW_SLOTS,
                                        new Cons(SYM_QUEUE,
                                                 new Cons(new Cons(SYM_MULTIPLE_VALUE_BIND,
                                                                   new Cons(SYM_OBJECT_PRESENTP_ARGS,
                                                                            new Cons(new Cons(operation,
                                                                                              SYM_HIGH_ARG),
                                                                                     new Cons(new Cons(SYM_IF,
                                                                                                       new Cons(SYM_PRESENTP,
                                                                                                                new Cons(SYM_VALUES_OBJECT_T,
                                                                                                                         new Cons(new Cons(operation,
                                                                                                                                           SYM_HIGH_LOW_PRESENT_BODY))))))))))))));
  }

  public biased_queue_tmpIQNOMN6U_42()
  {
    super(NIL, readObjectFromString("(#26? #27?)"));
  }

  static
  {
    SYM_DEFINE_HIGH_LOW_FN = internInPackage("DEFINE-HIGH-LOW-FN",
      "LPARALLEL.BIASED-QUEUE");
    SYM_DEFMACRO = Symbol.DEFMACRO;
    SYM_ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    OBJ_NAME_OPERATION = readObjectFromString("(NAME OPERATION)");
    INT_TWO = Fixnum.constants[2];
    SYM_BACKQ_LIST = internInPackage("BACKQ-LIST", "SYSTEM");
    SYM_DEFINE_LOCKING_FN =
      internInPackage("DEFINE-LOCKING-FN", "LPARALLEL.THREAD-UTIL");
    SYM_QUEUE_ARG = readObjectFromString("(QUEUE)");
    SYM_BIASED_QUEUE_ARG = readObjectFromString("(BIASED-QUEUE)");
    SYM_VALUES_T_BOOLEAN = readObjectFromString("(VALUES T BOOLEAN)");
    SYM_LOCK = internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");
    SYM_WITH_BIASED_QUEUE_SLOTS =
      internInPackage("WITH-BIASED-QUEUE-SLOTS", "LPARALLEL.BIASED-QUEUE");
    SYM_HIGH_LOW_SLOTS = readObjectFromString("(HIGH LOW)");
    SYM_QUEUE = internInPackage("QUEUE", "LPARALLEL.BIASED-QUEUE");
    SYM_MULTIPLE_VALUE_BIND = Symbol.MULTIPLE_VALUE_BIND;
    SYM_OBJECT_PRESENTP_ARGS = readObjectFromString("(OBJECT PRESENTP)");
    SYM_HIGH_ARG = readObjectFromString("(HIGH)");
    SYM_IF = Symbol.IF;
    SYM_PRESENTP = internInPackage("PRESENTP", "LPARALLEL.BIASED-QUEUE");
    SYM_VALUES_OBJECT_T = readObjectFromString("(VALUES OBJECT T)");
    SYM_HIGH_LOW_PRESENT_BODY = readObjectFromString("(LOW)");
  }
}
