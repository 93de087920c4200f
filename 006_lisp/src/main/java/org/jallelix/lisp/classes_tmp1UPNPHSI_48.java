/*
 * Rewrites a setf-function call form with a value and an instance into (STRUCTURE-SET (THE WORKER
 * instance) 1 value). args is the whole form, and its cdr must hold exactly two arguments: the
 * value, then the instance. Slot 1 matches the reader transform in classes_tmp1UPNPHSI_46.
 */
package org.jallelix.lisp;

// ### (setf %%%%.worker.handshake/to-worker) SETF form transform
public final class classes_tmp1UPNPHSI_48 extends CompiledPrimitive
{
  static final LispInteger ONE = Fixnum.constants[1];
  /**
   * TWO is only the :MINIMUM and :MAXIMUM bound in the wrong-count list, while ONE is the slot
   * index written.
   */
  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol THE_SYM = Symbol.THE;
  static final Symbol STRUCTURE_SET_SYM =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol WORKER_SYM = Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");

  static final LispObject SETF_HANDSHAKE_TO_WORKER =
    Lisp.readObjectFromString("(SETF %%%%.WORKER.HANDSHAKE/TO-WORKER)");

  public classes_tmp1UPNPHSI_48()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#36?)"));
  }

  public LispObject execute(LispObject args)
  {
    LispThread thread = LispThread.currentThread();
    int count = ((Fixnum) thread.execute(Symbol.LENGTH, args.cdr())).value;
    // Exactly two arguments are required. A form such as (f v) or (f v w z) is returned unchanged.
    if (count != 2)
      {
        // Wrong argument count: leave the form untransformed.
        thread.execute(Symbol.LIST,
                       new LispObject[] {
                         Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM"),
                         Lisp.internKeyword("KIND"), Symbol.DEFMACRO,
                         Keyword.NAME, SETF_HANDSHAKE_TO_WORKER,
                         Lisp.internKeyword("ARGUMENT"), args.cdr(),
                         Lisp.internKeyword("LAMBDA-LIST"),
                         Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)"),
                         Lisp.internKeyword("MINIMUM"), TWO,
                         Lisp.internKeyword("MAXIMUM"), TWO
                       });
        thread._values = null;
        return args;
      }
    // The argument order is value then instance, as the lambda list (VALUE INSTANCE) in the branch
    // above records.
    LispObject value = args.cadr();
    // cdr().cadr() takes the third element of the form, which is the second argument.
    LispObject instance = args.cdr().cadr();

    // For (f v w) this yields (STRUCTURE-SET (THE WORKER w) 1 v), with the instance before the
    // index and the value last.
    return new Cons(STRUCTURE_SET_SYM,
                    new Cons(new Cons(THE_SYM,
                                      new Cons(WORKER_SYM,
                                               new Cons(instance))),
                             new Cons(ONE,
                                      new Cons(value))));
  }
}
