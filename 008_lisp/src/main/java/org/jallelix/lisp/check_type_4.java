/*
 * Reports the STORE-VALUE restart: it wraps the compiled formatter check_type_5 in a closure over
 * the same three bindings. It then passes that closure to FORMAT with the place form as its only
 * argument.
 */
package org.jallelix.lisp;

public final class check_type_4 extends CompiledClosure
{

  public check_type_4() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private check_type_4(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  static final LispObject FORMATTER_CLOSURE = new check_type_5();
  static final Symbol FORMAT = Symbol.FORMAT;
  // (FORMAT stream "Supply a new value for ~S." place)
  public final LispObject execute(LispObject stream){
    final LispThread thread = LispThread.currentThread();
    // Binding 0 holds the place form, so for place X the stream gets: Supply a new value for X.
    final ClosureBinding[] bindings = {ctx[0], ctx[1], ctx[2]};
    final LispObject formatter = Lisp.makeCompiledClosure(FORMATTER_CLOSURE, bindings);
    return thread.execute(FORMAT, stream, formatter, ctx[0].value);
  }
};
