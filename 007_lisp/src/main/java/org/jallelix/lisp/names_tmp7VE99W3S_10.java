/*
 * Expands a one-argument call form into (STRUCTURE-REF (THE REFERENCED-OBJ instance) 1), which
 * reads slot index 1 of the instance. If the form does not have exactly one argument, it builds a
 * list describing an argument-count error for the REFERENCED-OBJ-OBJ macro. In that case the form
 * is returned unchanged.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_10 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // This counts the elements after the operator. For example, (REFERENCED-OBJ-OBJ x) has a cdr
    // of length 1 and is expanded. A call with zero or two arguments takes the error path.
    int argCount = ((Fixnum)thread.execute(LENGTH, form.cdr())).value;
    if (argCount != 1) {
      // The list records the actual arguments and the expected lambda list (INSTANCE), with both
      // minimum and maximum set to one. The returned value of this call is not used.
      thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, 
                     REFERENCED_OBJ_OBJ, ARGUMENT, form.cdr(), LAMBDA_LIST,
                     INSTANCE_LIST, MINIMUM, ONE, MAXIMUM, ONE});
      thread._values = null;
      return form;
    }

    // The single argument becomes the instance in the expansion. It is wrapped in THE with the
    // REFERENCED-OBJ type.
    LispObject instance = form.cadr();
    return new Cons(STRUCTURE_REF, 
                    new Cons(new Cons(THE, 
                                      new Cons(REFERENCED_OBJ, 
                                               new Cons(instance))),
                             new Cons(ONE)));
  }

	static final Symbol LIST = Symbol.LIST;
	static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	static final Symbol KIND = Lisp.internKeyword("KIND");
	static final Symbol DEFMACRO = Symbol.DEFMACRO;
	static final Symbol NAME = Keyword.NAME;
	static final Symbol REFERENCED_OBJ_OBJ =
    Lisp.internInPackage("REFERENCED-OBJ-OBJ", "FCDB");
	static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
	static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
	static final LispObject INSTANCE_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
	static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
	static final LispInteger ONE = Fixnum.constants[1];
	static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
	static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
	static final Symbol LENGTH = Symbol.LENGTH;
	static final Symbol THE = Symbol.THE;
	static final Symbol REFERENCED_OBJ = 
    Lisp.internInPackage("REFERENCED-OBJ", "FCDB");

  public names_tmp7VE99W3S_10()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#5?)"));
  }
}
