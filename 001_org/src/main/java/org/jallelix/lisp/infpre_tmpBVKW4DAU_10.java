/*
 * Turns the body of a form from infix to prefix notation: the form's first element is dropped and
 * the rest goes to INFIX->PREFIX with the current dynamic value of *SEPARATORS*; the second
 * argument is ignored.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class infpre_tmpBVKW4DAU_10 extends CompiledPrimitive
{
  static final Symbol INFIX_TO_PREFIX =
    Lisp.internInPackage("INFIX->PREFIX", "INFPRE");
  
  static final Symbol SEPARATORS =
    Lisp.internInPackage("*SEPARATORS*", "INFPRE");
  
  public infpre_tmpBVKW4DAU_10()
  {
    super(NIL, readObjectFromString("(#0? #1?)"));
  }

  @Override
  public final LispObject execute(LispObject form, LispObject callbackTest)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject expr = form.cdr();
    return thread.execute(INFIX_TO_PREFIX, expr, SEPARATORS.symbolValue(thread));
  }
}
