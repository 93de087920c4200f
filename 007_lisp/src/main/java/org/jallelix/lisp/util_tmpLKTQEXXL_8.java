/*
 * Macro expander for MAYBE-COERCE-TO-SIMPLE-STRING. It takes exactly one argument form. It expands
 * into a LET that evaluates that form once into a gensym. A COND then returns the value unchanged
 * if it is already a simple string, and otherwise coerces it to SIMPLE-STRING.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class util_tmpLKTQEXXL_8 extends CompiledPrimitive
{
  /**
   * A one-element list used as the tail of the COERCE call, so the call becomes (COERCE var
   * 'SIMPLE-STRING).
   */
  static final LispObject QUOTED_SIMPLE_STRING_TYPE
    = readObjectFromString("('SIMPLE-STRING)");

  static final Symbol COERCE_SYMBOL
    = Symbol.COERCE;

  static final Symbol T_SYMBOL
    = T;

  static final Symbol COND_SYMBOL
    = Symbol.COND;

  static final Symbol SIMPLE_STRING_P_SYMBOL
    = Symbol.SIMPLE_STRING_P;

  static final Symbol LET_SYMBOL
    = Symbol.LET;

  /**
   * Prefix of the temporary variable's name, so it shows up recognisably in expansions.
   */
  static final AbstractString GENSYM_PREFIX
    = new SimpleString("=STRING=");

  static final Symbol GENSYM_SYMBOL
    = Symbol.GENSYM;

  static final LispInteger ONE
    = Fixnum.constants[1];

  static final LispObject STRING_LAMBDA_LIST
    = readObjectFromString("(STRING)");

  static final Symbol MAYBE_COERCE_SYMBOL
    = internInPackage("MAYBE-COERCE-TO-SIMPLE-STRING", "CL-PPCRE");

  static final Symbol DEFMACRO_SYMBOL
    = Symbol.DEFMACRO;

  static final Symbol ARG_COUNT_ERROR_SYMBOL
    = internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LENGTH_SYMBOL
    = Symbol.LENGTH;

  

  public util_tmpLKTQEXXL_8()
  {
    super(NIL, readObjectFromString("(#6? #7?)"));
  }


  // Macro expander: evaluates STRING once and coerces it to a simple string
  // unless it already is one.
  @Override
  public final LispObject execute(LispObject form, LispObject environment)
  {
    LispThread thread = LispThread.currentThread();
    // Counts the argument forms after the macro name.
    int argumentCount = ((Fixnum)
	     thread.execute(LENGTH_SYMBOL,
			    form.cdr())).value;
    // The error gets DEFMACRO, the macro name, the given arguments, the lambda list (STRING) and a
    // minimum and maximum of one.
    if (!(argumentCount == 1))
      thread.execute(ARG_COUNT_ERROR_SYMBOL,
		     DEFMACRO_SYMBOL,
		     MAYBE_COERCE_SYMBOL, form.cdr(),
		     STRING_LAMBDA_LIST, ONE, ONE);
    LispObject stringForm = form.cadr();
    // The fresh symbol keeps the argument form from being evaluated more than once and from
    // clashing with user variables.
    LispObject stringVar =
      thread.execute(GENSYM_SYMBOL, GENSYM_PREFIX);
    // Builds (LET ((g form)) (COND ((SIMPLE-STRING-P g) g) (T (COERCE g 'SIMPLE-STRING)))).
    return new Cons(LET_SYMBOL,
		    new Cons(new Cons(new Cons(stringVar,
					       new Cons(stringForm))),
			     new Cons(new Cons(COND_SYMBOL,
					       new Cons(new Cons(new Cons(SIMPLE_STRING_P_SYMBOL,
									  new Cons(stringVar)),
								 new Cons(stringVar)),
							new Cons(new Cons(T_SYMBOL,
									  new Cons(new Cons(COERCE_SYMBOL,
											    new Cons(stringVar,
												     QUOTED_SIMPLE_STRING_TYPE))))))))));
  }
}
