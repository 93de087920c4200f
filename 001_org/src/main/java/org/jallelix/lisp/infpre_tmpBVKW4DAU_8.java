/*
 * Converts a prefix form back to infix. Each element passes through an infpre_tmpBVKW4DAU_9
 * closure holding the second argument, which converts nested lists with PREFIX->INFIX; the
 * collected list becomes infix only when its head is an operator.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class infpre_tmpBVKW4DAU_8 extends CompiledClosure
{
  public infpre_tmpBVKW4DAU_8()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(true, NIL, Lisp.internKeyword("TEST")) },
                                   true, false, null));
  }

  private infpre_tmpBVKW4DAU_8(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    EQL_FUNCTION = Symbol.EQL.getSymbolFunctionOrDie().resolve();
  }
  
  static LispObject EQL_FUNCTION;
  
  static final Symbol MEMBER = Symbol.MEMBER;
  
  static final Symbol KEYWORD_TEST = Keyword.TEST;
  
  static final Symbol INSERT_BETWEEN = Lisp.internInPackage("INSERT-BETWEEN", "INFPRE");
  
  static final LispObject PREFIX_TO_INFIX_AND_UNBRACKET = new infpre_tmpBVKW4DAU_9();
  
  @Override
  public final LispObject execute(LispObject[] objects)
  {
    final LispObject[] _v_boa = processArgs(objects, null);
    final LispThread _thread = LispThread.currentThread();
    final ClosureBinding[] ctx = new ClosureBinding[] { new ClosureBinding(null) };
    final LispObject nil = NIL;
    LispObject separator = _v_boa[1];
    ctx[0] = new ClosureBinding(separator);
    LispObject lst = _v_boa[0];
    // When the slot after the test value is NIL, EQL's function, looked up at construction, is the
    // test.
    LispObject test = _v_boa[3] != NIL ? _v_boa[2] : EQL_FUNCTION;
    LispObject result;
    Cons arg0 = new Cons(nil);
    LispObject set = arg0;
    while (lst != NIL) {
      Cons set1 = (Cons) set;
      ClosureBinding[] closureContext = new ClosureBinding[1];
      System.arraycopy(ctx, 0, closureContext, 0, 1);
      LispObject value = new Cons(_thread.execute(Lisp.makeCompiledClosure((CompiledClosure) PREFIX_TO_INFIX_AND_UNBRACKET,
                                                                           closureContext),
                                                  lst.car()));
      _thread._values = null;
      set = value;
      set1.setCdr(value);
      lst = lst.cdr();
      if (Lisp.interrupted)
      {
        Lisp.handleInterrupt();
      }
    }
    _thread._values = null;
    result = arg0.cdr();
    if (result.listp()) {
      // The head is searched for in the second argument with MEMBER, so that argument is a list of
      // operators; (+ A (* B C)) with (+ *) becomes (+ A (B * C)) after the mapping and (A + (B *
      // C)) after INSERT-BETWEEN.
      LispObject rand = _thread.execute(MEMBER,result.car(),separator,KEYWORD_TEST, test);
      if (rand != NIL)
      {
        return _thread.execute(INSERT_BETWEEN,result.cdr(),result.car());
      }
    }
    // A head that is not an operator, as in (SIN X), leaves the list in prefix form with only its
    // arguments converted.
    return result;
  }
}
