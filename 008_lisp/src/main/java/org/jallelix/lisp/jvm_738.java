/*
 * Rewrites a one-argument call (LOCALLY-ENVIRONMENT-REGISTER x) into (SYSTEM::STRUCTURE-REF (THE
 * LOCALLY-NODE x) 3). It reads the same slot 3 that jvm_736's reader and jvm_740's writer use. Any
 * other argument count makes it build an argument-count description naming
 * LOCALLY-ENVIRONMENT-REGISTER, with a minimum and maximum of 1, and return the form unchanged.
 */
package org.jallelix.lisp;

public final class jvm_738
  extends CompiledPrimitive
{
  static final Symbol LOCALLY_NODE =
    Lisp.internInPackage("LOCALLY-NODE", "JVM");

  /**
   * Must stay equal to the slot index in jvm_736 and jvm_740, or reads and writes through these
   * transforms reach different slots.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[3];

  static final LispInteger ARITY = Fixnum.constants[1];

  static final Symbol THE = Symbol.THE;

  static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol ARG_COUNT_ERROR =
      Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

  static final LispObject LAMBDA_LIST =
      Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

  static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

  static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

  static final Symbol NAME_KEY = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol LOCALLY_ENVIRONMENT_REGISTER =
    Lisp.internInPackage("LOCALLY-ENVIRONMENT-REGISTER", "JVM");

  static final Symbol LIST = Symbol.LIST;

  static final Symbol LENGTH = Symbol.LENGTH;

  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // Only the arguments are counted: for (LOCALLY-ENVIRONMENT-REGISTER x) the cdr has length 1
    // and the rewrite proceeds, while zero or two arguments take the error branch.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1)
      {
	thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
		       KIND_KEY, DEFMACRO,
		       NAME_KEY, LOCALLY_ENVIRONMENT_REGISTER,
		       ARGUMENT_KEY, form.cdr(),
		       LAMBDA_LIST_KEY, LAMBDA_LIST,
		       MINIMUM_KEY, ARITY,
		       MAXIMUM_KEY, ARITY });

	thread._values = null;
	return form;	// Wrong argument count: the form is left untransformed.
      }
    LispObject object = form.cadr ();
    return
      new Cons
	(STRUCTURE_REF,
	 new Cons
	   (new Cons
	      (THE, new Cons
		(LOCALLY_NODE, new Cons
		 (object))),
	    new Cons
	      (SLOT_INDEX)));
  }

  public jvm_738()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#396?)"));
  }
}
