/*
 * Expands one binding spec into a (variable (GENSYM name)) pair, as in a WITH-UNIQUE-NAMES style
 * macro. The spec must be a symbol or a list; a wrong type goes to CHECK-TYPE-ERROR, and whatever
 * that call returns is checked again. A list spec must have exactly two elements. Its first
 * element must be a symbol, re-checked the same way. Its second element gives the gensym name: a
 * symbol's name, a character turned into a string, or a string used as it is.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class util_tmpLKTQEXXL_3 extends CompiledPrimitive
{
  /**
   * Type reported when the name source is not a string, character or symbol.
   */
  static final LispObject STRING_CHAR_SYMBOL_TYPE
    = readObjectFromString("(OR STRING CHARACTER SYMBOL)");

  static final Symbol EXPECTED_TYPE_KEY
    = internKeyword("EXPECTED-TYPE");

  static final Symbol DATUM_KEY
    = internKeyword("DATUM");

  static final Symbol TYPE_ERROR_SYMBOL
    = Symbol.TYPE_ERROR;

  static final Symbol ERROR_SYMBOL
    = Symbol.ERROR;

  static final Symbol SYMBOL_NAME_FN
    = Symbol.SYMBOL_NAME;

  static final Symbol GENSYM_FN
    = Symbol.GENSYM;

  static final Symbol SYMBOL_TYPE
    = Symbol.SYMBOL;

  static final Symbol VAR_SYMBOL
    = internInPackage("VAR", "CL-PPCRE");

  static final LispInteger TWO
    = Fixnum.constants[2];

  /**
   * Pattern and counts 2 and 2 passed to ARG-COUNT-ERROR when a list spec is not exactly two long.
   */
  static final LispObject VAR_X_PATTERN
    = readObjectFromString("(VAR X)");

  static final Symbol DESTRUCTURING_BIND_SYMBOL
    = Symbol.DESTRUCTURING_BIND;

  static final Symbol ARG_COUNT_ERROR_SYMBOL
    = internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LENGTH_FN
    = Symbol.LENGTH;

  static final LispObject CONS_OR_SYMBOL_TYPE_CHECK
    = readObjectFromString("(OR CONS SYMBOL)");

  static final Symbol BINDING_SYMBOL
    = internInPackage("BINDING", "CL-PPCRE");

  static final Symbol CHECK_TYPE_ERROR_SYMBOL
    = internInPackage("CHECK-TYPE-ERROR", "SYSTEM");

  static final Symbol TYPEP_SYMBOL
    = internInPackage("%TYPEP", "SYSTEM");

  static final LispObject CONS_OR_SYMBOL_TYPE
    = readObjectFromString("(OR CONS SYMBOL)");
  

  public util_tmpLKTQEXXL_3()
  {
    // The NIL name makes this an anonymous function that takes one argument, BINDING.
    super(NIL, readObjectFromString("(BINDING)"));
  }


  // Turns BINDING (VAR or (VAR X)) into (VAR (GENSYM name)).
  @Override
  public final LispObject execute(LispObject binding)
  {
    LispThread thread = LispThread.currentThread();
    LispObject checkedBinding = binding;
    while (true)
    {
      // Leaves the loop as soon as %TYPEP accepts the current value.
      if (!(thread.execute(TYPEP_SYMBOL,
			   checkedBinding, CONS_OR_SYMBOL_TYPE)
	    instanceof Nil))
	break;
      // The value CHECK-TYPE-ERROR returns becomes the new value to test, so the loop ends only
      // once an acceptable value is supplied.
      LispObject replacement
	= thread.execute(CHECK_TYPE_ERROR_SYMBOL, BINDING_SYMBOL,
			 checkedBinding,
			 CONS_OR_SYMBOL_TYPE_CHECK, NIL);
      // Clears any multiple values left by the call so they are not seen as results of this
      // function.
      thread._values = null;
      checkedBinding = replacement;
      if (interrupted)
        handleInterrupt();
    }
    thread._values = null;
    if (checkedBinding instanceof Cons)
    {
      LispObject pair = checkedBinding;
      // The list form is checked with LENGTH, so (X) or (X "A" "B") reach ARG-COUNT-ERROR.
      int length = ((Fixnum)
		    thread.execute(LENGTH_FN,
				   pair)).value;
      if (!(length == 2))
	thread.execute(ARG_COUNT_ERROR_SYMBOL,
		       DESTRUCTURING_BIND_SYMBOL,
		       NIL, pair,
		       VAR_X_PATTERN, TWO, TWO);
      LispObject variable = pair.car();
      LispObject nameSource = pair.cadr();
      LispObject checkedVariable = variable;
      while (true)
      {
	LispObject gensymForm;
	if ((checkedVariable instanceof Symbol))
	{
	  // the name may be given as a symbol, a character or a string
	  LispObject name;
	  // Only the variable is re-checked in this loop; a bad name source goes straight to a
	  // TYPE-ERROR through ERROR.
	  if ((nameSource instanceof Symbol))
	    name = thread.execute(SYMBOL_NAME_FN,
				  nameSource);
	  else if ((nameSource instanceof LispCharacter))
	    name = nameSource.STRING();
	  else if ((nameSource instanceof AbstractString))
	    name = nameSource;
	  else
	    name = thread.execute(ERROR_SYMBOL, TYPE_ERROR_SYMBOL, DATUM_KEY,
			nameSource,
			EXPECTED_TYPE_KEY, STRING_CHAR_SYMBOL_TYPE);
	  // For example (X "TMP") gives (X (GENSYM "TMP")) and (X #\T) gives (X (GENSYM "T")).
	  gensymForm = new Cons(GENSYM_FN, new Cons(name));
	  thread._values = null;
	  return new Cons(checkedVariable,
			  new Cons(gensymForm));
	}
	// A variable that is not a symbol is reported under the place name VAR, and the returned value
	// is tested on the next pass.
	LispObject replacement
	  = thread.execute(CHECK_TYPE_ERROR_SYMBOL, VAR_SYMBOL,
			   checkedVariable, SYMBOL_TYPE, NIL);
	thread._values = null;
	checkedVariable = replacement;
	if (interrupted)
	  handleInterrupt();
      }
    }
    // A plain symbol names itself: FOO gives (FOO (GENSYM (SYMBOL-NAME FOO))).
    LispObject gensymForm = new Cons(GENSYM_FN, new Cons(thread.execute(SYMBOL_NAME_FN,
					    checkedBinding)));
    return new Cons(checkedBinding, new Cons(gensymForm));
  }
}
