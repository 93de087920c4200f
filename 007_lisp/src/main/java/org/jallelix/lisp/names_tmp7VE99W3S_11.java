/*
 * Registers a source transform by calling SYSTEM's SET-SOURCE-TRANSFORM with the name (SETF
 * REFERENCED-OBJ-OBJ) and an instance of names_tmp7VE99W3S_12. It returns whatever that call
 * returns.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_11
extends CompiledPrimitive
{

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_FORM_OBJ,
                                              SETF_TRANSFORM_FN);
  }

	static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

	static final LispObject SETF_FORM_OBJ =
    Lisp.readObjectFromString("(SETF REFERENCED-OBJ-OBJ)");
	
	/**
	 * The transform object is created once when the class loads and is passed on every call.
	 */
	static final LispObject SETF_TRANSFORM_FN = 
    new names_tmp7VE99W3S_12();

  public names_tmp7VE99W3S_11()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
