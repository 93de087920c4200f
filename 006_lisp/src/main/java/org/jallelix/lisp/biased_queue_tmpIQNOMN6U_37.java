/*
 * Expands DEFINE-PUSH-FN forms. It first checks that exactly two arguments, NAME and SLOT, were
 * given. It then builds, through BACKQ-LIST*, a DEFINE-SIMPLE-LOCKING-FN form whose body pushes
 * OBJECT onto the raw queue held in the named slot of QUEUE and then notifies (CVAR QUEUE). The
 * lambda list, the type list and the trailing body come from constants read once in the static
 * block.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_37 extends CompiledPrimitive
{
  static final Symbol SYM_LOCK_CVAR_BODY;
  static final Symbol SYM_NIL_PLACEHOLDER;
  static final Symbol SYM_NIL_PLACEHOLDER_PUSH;
  static final Symbol OBJ_PUSH_OBJECT;
  static final LispObject OBJ_QUEUE_ARG;
  static final Symbol SYM_BACKQ_LIST_STAR;
  static final Symbol SYM_DEFINE_SIMPLE_LOCKING_FN;
  static final Symbol SYM_DEFINE_PUSH_FN;
  static final Symbol SYM_DEFMACRO;
  static final Symbol SYM_ARG_COUNT_ERROR;
  static final Symbol SYM_LENGTH = Symbol.LENGTH;

  static final LispObject OBJ_LAMBDA_LIST_ARGS;
  static final LispObject OBJ_BIASED_QUEUE_ARGS;
  static final LispObject OBJ_LOCK_BODY;
  static final LispObject OBJ_NAME_SLOT;
  static final LispInteger INT_TWO;

  @Override
  public final LispObject execute(LispObject form, LispObject env)
  {
    // Processing arguments.
    LispThread thread = LispThread.currentThread();
    // LENGTH of the argument list must be 2. Otherwise ARG-COUNT-ERROR is called with the macro
    // name, the arguments, the lambda list (NAME SLOT), and both minimum and maximum set to 2.
    if (((Fixnum) (thread.execute(SYM_LENGTH,
           form.cdr()))).value != 2)
      thread.execute(SYM_ARG_COUNT_ERROR, SYM_DEFMACRO,
                     SYM_DEFINE_PUSH_FN, form.cdr(),
                     OBJ_NAME_SLOT, INT_TWO, INT_TWO);
    // Body.
    LispObject name = form.cadr();
    LispObject slot = form.cdr().cadr();
    // BACKQ-LIST* treats its last argument as the tail. So (DEFINE-PUSH-FN F HIGH) yields
    // (DEFINE-SIMPLE-LOCKING-FN F (OBJECT QUEUE) (T BIASED-QUEUE) NULL LOCK (PUSH-RAW-QUEUE OBJECT
    // (HIGH QUEUE)) (CONDITION-NOTIFY (CVAR QUEUE)) NIL).
    return thread.execute(SYM_BACKQ_LIST_STAR,
                      SYM_DEFINE_SIMPLE_LOCKING_FN,
                      name,
                      OBJ_LAMBDA_LIST_ARGS,
                      OBJ_BIASED_QUEUE_ARGS,
                      SYM_NIL_PLACEHOLDER,
                      SYM_LOCK_CVAR_BODY, 
                      new Cons(SYM_NIL_PLACEHOLDER_PUSH,
                               new Cons(OBJ_PUSH_OBJECT,
                                        new Cons(new Cons(slot,
                                                          OBJ_QUEUE_ARG)))),
                      OBJ_LOCK_BODY);
  }

  public biased_queue_tmpIQNOMN6U_37()
  {
    super(NIL, readObjectFromString("(#24? #25?)"));
  }

  static
  {
    SYM_DEFINE_PUSH_FN = internInPackage("DEFINE-PUSH-FN",
      "LPARALLEL.BIASED-QUEUE");
    SYM_DEFMACRO = Symbol.DEFMACRO;
    SYM_ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    OBJ_NAME_SLOT = readObjectFromString("(NAME SLOT)");
    INT_TWO = Fixnum.constants[2];
    SYM_BACKQ_LIST_STAR = internInPackage("BACKQ-LIST*", "SYSTEM");
    SYM_DEFINE_SIMPLE_LOCKING_FN =
      internInPackage("DEFINE-SIMPLE-LOCKING-FN", "LPARALLEL.THREAD-UTIL");
    OBJ_LAMBDA_LIST_ARGS = readObjectFromString("(OBJECT QUEUE)");
    OBJ_BIASED_QUEUE_ARGS = readObjectFromString("(T BIASED-QUEUE)");
    SYM_NIL_PLACEHOLDER = Symbol.NULL;
    SYM_LOCK_CVAR_BODY =
      internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");
    SYM_NIL_PLACEHOLDER_PUSH =
      internInPackage("PUSH-RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
    OBJ_PUSH_OBJECT = internInPackage("OBJECT", "LPARALLEL.BIASED-QUEUE");
    OBJ_QUEUE_ARG = readObjectFromString("(QUEUE)");
    // Spliced in as the tail after the push form, so the notify comes after the push in the
    // generated body.
    OBJ_LOCK_BODY = readObjectFromString("((CONDITION-NOTIFY (CVAR QUEUE)) #1=NIL)");
  }
}
