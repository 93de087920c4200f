/*
 * Adapts F, which takes a metadata object, into a one-argument closure over a metadata stream and
 * runs it through CALL/IO/META, returning that call's result.
 */
package org.jallelix.lisp;

public final class meta_io_tmp7XKRV13R_2 extends CompiledPrimitive
{
  static final Symbol CALL_IO_META = Lisp.internInPackage("CALL/IO/META", "FCFS");

  /**
   * One shared template instance; each call wraps it with its own binding array through
   * makeCompiledClosure.
   */
  static final LispObject VARS_CLOSURE = new meta_io_tmp7XKRV13R_3();


  // ### call/io/meta-vars
  // (call/io/meta-vars f path)
  public final LispObject execute(LispObject f, LispObject path)
  {
    final LispThread thread = LispThread.currentThread();

    ClosureBinding[] closureBindings = new ClosureBinding[1];
    ClosureBinding binding = new ClosureBinding(f);
    closureBindings[0] = binding;
    Symbol call_io_meta = CALL_IO_META;
    CompiledClosure vars_closure = (CompiledClosure) VARS_CLOSURE;
    ClosureBinding[] copy_of_closure_bindings;
    // The bindings are copied into a fresh array so each closure holds its own slot for F.
    ClosureBinding[] _bindings_ = new ClosureBinding[1];
    copy_of_closure_bindings = _bindings_;
    System.arraycopy(closureBindings, 0, copy_of_closure_bindings, 0, 1);
    LispObject fun_call$ = Lisp.makeCompiledClosure((CompiledClosure) vars_closure, copy_of_closure_bindings);
    return thread.execute(call_io_meta, fun_call$, path);
  }

  public meta_io_tmp7XKRV13R_2()
  {
    super(Lisp.internInPackage("CALL/IO/META-VARS", "FCFS"),
	  Lisp.readObjectFromString("(F PATH)"));
  }
}
