/*
 * Method function taking ARGS and NEXT-EMFUN. It stores both in closure bindings and applies the
 * update closure to ARGS, and the next-method caller later reaches NEXT-EMFUN through those same
 * bindings. The static block makes one instance of each closure template.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_74 extends CompiledPrimitive {
    static final LispObject NO_NEXT_CLOSURE;
    static final LispObject HAS_NEXT_CLOSURE;
    static final LispObject UPDATE_CLOSURE;
    static final Symbol APPLY_SYM;
    static {
        APPLY_SYM = Symbol.APPLY;
        UPDATE_CLOSURE = new dir_tmp9GRPL217_77();
        HAS_NEXT_CLOSURE = new dir_tmp9GRPL217_76();
        NO_NEXT_CLOSURE = new dir_tmp9GRPL217_75();
    }
  public final LispObject execute(LispObject args, LispObject next_emfun)
  {
      LispThread thread = LispThread.currentThread();
      // Index 0 holds ARGS and index 1 holds NEXT-EMFUN; the closures read them at those
      // positions.
      ClosureBinding[] ctx = {new ClosureBinding(args),
        new ClosureBinding(next_emfun) };
        // APPLY spreads the ARGS list into separate arguments, so the update closure's first
        // parameter is the first element of ARGS.
        return thread.execute(APPLY_SYM, Lisp.makeCompiledClosure(UPDATE_CLOSURE, 
                  new ClosureBinding[] {ctx[0], ctx[1]}), ctx[0].value);
  }
  public dir_tmp9GRPL217_74()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
}
