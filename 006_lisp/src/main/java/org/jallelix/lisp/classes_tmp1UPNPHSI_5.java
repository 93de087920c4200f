/*
 * Rewrites a call form (%%%%.WORKER-INFO.BINDINGS x) into (THE LIST (STRUCTURE-REF (THE
 * WORKER-INFO x) 0)). Unlike the WORKER slot transforms, it wraps the slot access in an outer THE
 * declaring that the value is a list. args is the whole form, and exactly one argument is
 * accepted.
 */
package org.jallelix.lisp;

// ### %%%%.worker-info.bindings reader transform
public final class classes_tmp1UPNPHSI_5 extends CompiledPrimitive
{

  /**
   * Used only as the :NAME in the wrong-count list, which names the accessor whose form was
   * rejected.
   */
  static final Symbol BINDINGS_SYM =
    Lisp.internInPackage("%%%%.WORKER-INFO.BINDINGS", "LPARALLEL.KERNEL");

  static final LispInteger ZERO = Fixnum.constants[0];

  static final Symbol THE_SYM = Symbol.THE;
  static final Symbol STRUCTURE_REF_SYM = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol WORKER_INFO_SYM = Lisp.internInPackage("WORKER-INFO", "LPARALLEL.KERNEL");

  public classes_tmp1UPNPHSI_5()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#4?)"));
  }

  public LispObject execute(LispObject args)
  {
    LispThread thread = LispThread.currentThread();
    // LENGTH of the cdr gives the argument count, and the cast assumes a Fixnum comes back. (f x)
    // counts 1 and is rewritten, while (f) or (f x y) is returned as given.
    int count = ((Fixnum) thread.execute(Symbol.LENGTH, args.cdr())).value;
    if (count != 1)
      {
        // Wrong argument count: leave the form untransformed.
        thread.execute(Symbol.LIST,
                       new LispObject[] {
                         Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM"),
                         Lisp.internKeyword("KIND"), Symbol.DEFMACRO,
                         Keyword.NAME, BINDINGS_SYM,
                         Lisp.internKeyword("ARGUMENT"), args.cdr(),
                         Lisp.internKeyword("LAMBDA-LIST"),
                         Lisp.readObjectFromString("(SYSTEM::INSTANCE)"),
                         Lisp.internKeyword("MINIMUM"), Fixnum.constants[1],
                         Lisp.internKeyword("MAXIMUM"), Fixnum.constants[1]
                       });
        thread._values = null;
        return args;
      }
    // cadr is the single argument, taken as an unevaluated form.
    LispObject instance = args.cadr();
    // Built from the innermost list outward. For (f w), (THE WORKER-INFO w) becomes the first
    // argument of STRUCTURE-REF with index 0, and that access is then wrapped as (THE LIST ...).
    return
      new Cons(THE_SYM, new Cons(Symbol.LIST,
                                 new Cons(new Cons(STRUCTURE_REF_SYM,
                                                   new Cons(new Cons(THE_SYM,
                                                                     new Cons(WORKER_INFO_SYM,
                                                                              new Cons(instance))),
                                                            new Cons(ZERO))))));
  }
}
