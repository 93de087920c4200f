/*
 * Splits an infix list with each separator in turn, feeding the result of one SEPARATE-TREE pass
 * into the next and finishing with REMOVE-BRACKETS. Separators listed earlier split first and so
 * end up outermost: (A + B * C) with (+ *) gives (+ A (B * C)) after the first pass and (+ A (* B
 * C)) after the second.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class infpre_tmpBVKW4DAU_5 extends CompiledClosure
{
  public infpre_tmpBVKW4DAU_5()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(true, NIL, Lisp.internKeyword("TEST")) },
                                   true, false, null));
  }

  private infpre_tmpBVKW4DAU_5(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    EQL_FUNCTION = Symbol.EQL.getSymbolFunctionOrDie().resolve();
  }
  
  static LispObject EQL_FUNCTION;
  
  static final Symbol REMOVE_BRACKETS = Lisp.internInPackage("REMOVE-BRACKETS", "INFPRE");
  
  static final Symbol SEPARATE_TREE = Lisp.internInPackage("SEPARATE-TREE", "INFPRE");
  
  @Override
  public final LispObject execute(LispObject[] objects)
  {
    final LispObject[] _v_boa = processArgs(objects, null);
    final LispThread _thread = LispThread.currentThread();
    LispObject _v_test;
    LispObject _c_lst;
    LispObject _c_separators;
    // When the slot after the test value is NIL, EQL's function, looked up when an instance is
    // built, serves as the test.
    _v_test = _v_boa[3] != NIL ? _v_boa[2] : EQL_FUNCTION;
    _c_lst = _v_boa[0];
    _c_separators = _v_boa[1];
    while (!_c_separators.endp()) {
      LispObject _c_separator = _c_separators.car();
      _c_separators = _c_separators.cdr();
      LispObject _new_l1 = _thread.execute(SEPARATE_TREE,_c_lst,_c_separator,_v_test);
      _thread._values = null;
      _c_lst = _new_l1;
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
    }
    return _thread.execute(REMOVE_BRACKETS,_c_lst);
  }
}
