/*
 * Builds a list without evaluating anything. Its head is LFUN9412 applied to the symbol names of x
 * and y, and its body returns the quoted LFUN9411 result for x and y as multiple values. Because
 * of the quote, evaluating the form yields that exact list unevaluated.
 */
package org.jallelix.lisp;

/**
 * @lisp-function PAIR-UP1
 */
public final class lexer_tmp1L8FLB9T_9 extends CompiledPrimitive {
  static final Symbol SYMBOL_NAME_SYM = Symbol.SYMBOL_NAME;
  static final Symbol RETURN_SYM = Symbol.RETURN;
  static final Symbol VALUES_LIST_SYM = Symbol.VALUES_LIST;
  static final Symbol QUOTE_SYM = Symbol.QUOTE;
  public lexer_tmp1L8FLB9T_9() {
    super(Lisp.internInPackage("PAIR-UP1", "FCDB"), Lisp.readObjectFromString("(X Y)"));
  }
  @Override
public final LispObject execute(LispObject x, LispObject y) {
    LispThread thread = LispThread.currentThread();
    LispObject pairs = lexer_tmp1L8FLB9T_1.LFUN9411.execute(x, y);
    thread._values = null;
    // SYMBOL-NAME is applied to both arguments, so x and y must be symbols here.
    LispObject xName = thread.execute(SYMBOL_NAME_SYM, x);
    LispObject yName = thread.execute(SYMBOL_NAME_SYM, y);
    LispObject key = lexer_tmp1L8FLB9T_1.LFUN9412.execute(xName, yName);
    // (key (RETURN (VALUES-LIST (QUOTE pairs))))
    LispObject form = new Cons(key, new Cons(new Cons(RETURN_SYM,
        new Cons(new Cons(VALUES_LIST_SYM,
            new Cons(new Cons(QUOTE_SYM,
                new Cons(pairs)))))))
    );
    // Clears values left by earlier calls so the caller sees only the built form.
    thread._values = null;
    return form;
  }
}
