/*
 * Rewrites (name v x), the setf form for LOCALLY-ENVIRONMENT-REGISTER, into (SYSTEM::STRUCTURE-SET
 * (THE LOCALLY-NODE x) 3 v), writing the slot that jvm_738 reads. The argument count is checked
 * before any part of the form is taken apart. With other than two arguments it builds an
 * argument-count description through LIST and returns the form unchanged.
 */
package org.jallelix.lisp;

public final class jvm_740
  extends CompiledPrimitive
{
  static final Symbol LOCALLY_NODE =
    Lisp.internInPackage("LOCALLY-NODE", "JVM");

  static final Symbol THE = Symbol.THE;
  static final Symbol STRUCTURE_SET =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  /**
   * The expected argument count, value then instance, matching LAMBDA_LIST below; it is reported
   * as both the minimum and the maximum.
   */
  static final LispInteger ARITY = Fixnum.constants[2];

  static final LispInteger SLOT_INDEX = Fixnum.constants[3];

  static final Symbol ARG_COUNT_ERROR =
      Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

  static final LispObject LAMBDA_LIST =
      Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

  static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

  static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

  static final Symbol NAME_KEY = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final LispObject SETF_LOCALLY_ENVIRONMENT_REGISTER =
    Lisp.readObjectFromString("(SETF LOCALLY-ENVIRONMENT-REGISTER)");

  static final Symbol LIST = Symbol.LIST;

  static final Symbol LENGTH = Symbol.LENGTH;

  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();

    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
      {
	thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
		       KIND_KEY, DEFMACRO,
		       NAME_KEY, SETF_LOCALLY_ENVIRONMENT_REGISTER,
		       ARGUMENT_KEY, form.cdr(),
		       LAMBDA_LIST_KEY, LAMBDA_LIST,
		       MINIMUM_KEY, ARITY,
		       MAXIMUM_KEY, ARITY });

	thread._values = null;
	return form;	// Wrong argument count: the form is left untransformed.
      }
    // The cadr is the new value and the cadr of the cdr is the instance; STRUCTURE-SET takes the
    // instance first, so the output reverses them.
    LispObject result = form.cadr ();
    LispObject object = form.cdr ().cadr ();
    return
      new Cons
	(STRUCTURE_SET,
	 new Cons
	   (new Cons
	      (THE, new Cons
		(LOCALLY_NODE, new Cons
		 (object))),
	    new Cons
	      (SLOT_INDEX, new Cons
	       (result))));
  }

  public jvm_740()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#397?)"));
  }
}
