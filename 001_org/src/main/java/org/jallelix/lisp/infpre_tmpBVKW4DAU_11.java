/*
 * Builds a definition from an infix body: the form supplies a name (its second element), a
 * parameter list (the third) and the rest, which is converted with INFIX->PREFIX using
 * *SEPARATORS*.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class infpre_tmpBVKW4DAU_11 extends CompiledPrimitive
{
  static final Symbol INFIX_TO_PREFIX =
    Lisp.internInPackage("INFIX->PREFIX", "INFPRE");
  
  static final Symbol SEPARATORS =
    Lisp.internInPackage("*SEPARATORS*", "INFPRE");
  
  static final AbstractString MATH_FUNCTION_DOC = new SimpleString("Math function");
  
  static final Symbol UNDERSCORE = Lisp.internInPackage("_", "INFPRE");
  
  static final Symbol COMPILE = Symbol.COMPILE;
  
  static final Symbol LAMBDA = Symbol.LAMBDA;
  
  static final Symbol LIST = Symbol.LIST;
  
  static final Symbol DEFUN = Symbol.DEFUN;
  
  
  public infpre_tmpBVKW4DAU_11()
  {
    super(NIL, readObjectFromString("(#2? #3?)"));
  }

  @Override
  public final LispObject execute(LispObject object, LispObject callbackTest)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject name = object.cadr();
    LispObject symbols_numbers = object.cdr().cadr();
    LispObject tail = object.cdr().cdr().cdr();
    // A leading string is taken as the docstring and kept out of the conversion; without one the
    // documentation defaults to "Math function".
    LispObject forms = tail.car() instanceof AbstractString
                       ? thread.execute(INFIX_TO_PREFIX, tail.cdr(), SEPARATORS.symbolValue(thread))
                       : thread.execute(INFIX_TO_PREFIX, tail, SEPARATORS.symbolValue(thread));
    LispObject docstring = tail.car() instanceof AbstractString ? tail.car() : MATH_FUNCTION_DOC;
    thread._values = null;
    // A name equal to INFPRE's _ symbol compiles an anonymous lambda over the converted forms and
    // returns the function; any other name yields the list (DEFUN name params doc forms) without
    // evaluating it.
    return name == UNDERSCORE ? thread.execute(COMPILE, NIL, new Cons(LAMBDA,new Cons(symbols_numbers,new Cons(forms))))
                              : thread.execute(LIST, DEFUN,name,symbols_numbers,docstring,forms);
  }
}
