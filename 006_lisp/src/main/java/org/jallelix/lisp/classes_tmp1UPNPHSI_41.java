/*
 * Rewrites a call form (%%%%.WORKER.HANDSHAKE/FROM-WORKER x) into (STRUCTURE-REF (THE WORKER x)
 * 0). Slot 0 is the same index that classes_tmp1UPNPHSI_39 gives to the function it installs. args
 * is the whole form, and its cdr holds the arguments. Exactly one argument is accepted.
 */
package org.jallelix.lisp;

// ### %%%%.worker.handshake/from-worker reader transform
public final class classes_tmp1UPNPHSI_41 extends CompiledPrimitive
{
  static final LispInteger ZERO = Fixnum.constants[0];

  static final Symbol THE_SYM = Symbol.THE;
  static final Symbol STRUCTURE_REF_SYM = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol WORKER_SYM = Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");

  static final Symbol HANDSHAKE_FROM_WORKER_SYM =
    Lisp.internInPackage("%%%%.WORKER.HANDSHAKE/FROM-WORKER", "LPARALLEL.KERNEL");

  public classes_tmp1UPNPHSI_41()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#33?)"));
  }

  public LispObject execute(LispObject args)
  {
    LispThread thread = LispThread.currentThread();
    // Counts the arguments with the Lisp LENGTH function, and the cast assumes a Fixnum comes
    // back. (f a) counts 1 and is rewritten, while (f) counts 0 and (f a b) counts 2, so both of
    // those take the branch below.
    int count = ((Fixnum) thread.execute(Symbol.LENGTH, args.cdr())).value;
    if (count != 1)
      {
        // Wrong argument count: leave the form untransformed.
        thread.execute(Symbol.LIST,
                       new LispObject[] {
                         Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM"),
                         Lisp.internKeyword("KIND"), Symbol.DEFMACRO,
                         Keyword.NAME, HANDSHAKE_FROM_WORKER_SYM,
                         Lisp.internKeyword("ARGUMENT"), args.cdr(),
                         Lisp.internKeyword("LAMBDA-LIST"),
                         Lisp.readObjectFromString("(SYSTEM::INSTANCE)"),
                         Lisp.internKeyword("MINIMUM"), Fixnum.constants[1],
                         Lisp.internKeyword("MAXIMUM"), Fixnum.constants[1]
                       });
        thread._values = null;
        // Returning args itself, rather than a new list, hands the caller back the exact form it
        // passed in.
        return args;
      }
    // cadr is the single argument: for (f w) it is w, placed into the result as an unevaluated
    // form.
    LispObject instance = args.cadr();
    // Builds the list from the inside out. For (f w) the result is (STRUCTURE-REF (THE WORKER w)
    // 0), where the THE form declares the instance's type and ZERO supplies the slot index.
    return
      new Cons(STRUCTURE_REF_SYM,
               new Cons(new Cons(THE_SYM,
                                 new Cons(WORKER_SYM,
                                          new Cons(instance))),
                        new Cons(ZERO)));
  }
}
