/*
 * Rewrites a two-argument setf form into a SYSTEM::STRUCTURE-SET call on an object declared with
 * THE as a LOCALLY-NODE, using 2 as the slot index. The argument count is checked first. On any
 * other count it builds an argument-count description naming (SETF LOCALLY-COMPILAND) through LIST
 * and returns the form as is. For example (f v x) becomes (STRUCTURE-SET (THE LOCALLY-NODE x) 2
 * v).
 */
package org.jallelix.lisp;

public final class jvm_735 extends CompiledPrimitive
{
  static final Symbol LOCALLY_NODE =
    Lisp.internInPackage("LOCALLY-NODE", "JVM");

  static final Symbol THE = Symbol.THE;
  static final Symbol STRUCTURE_SET =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  /**
   * The same value 2 is the slot index placed in the rewritten form and is also reported as both
   * the minimum and maximum argument count on a mismatch.
   */
  static final LispInteger INDEX_AND_ARITY = Fixnum.constants[2];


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

  static final LispObject SETF_LOCALLY_COMPILAND = Lisp.readObjectFromString
      ("(SETF LOCALLY-COMPILAND)");

  static final Symbol LIST = Symbol.LIST;

  static final Symbol LENGTH = Symbol.LENGTH;

  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();

    // LENGTH runs on the cdr so the head symbol is not counted; the cast assumes LENGTH yields a
    // Fixnum.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
      {
	thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
		       KIND_KEY, DEFMACRO,
		       NAME_KEY, SETF_LOCALLY_COMPILAND,
		       ARGUMENT_KEY, form.cdr(),
		       LAMBDA_LIST_KEY, LAMBDA_LIST,
		       MINIMUM_KEY, INDEX_AND_ARITY,
		       MAXIMUM_KEY, INDEX_AND_ARITY });

	thread._values = null;
	return form;	// Wrong argument count: the form is left untransformed.
      }
    // The first argument is the new value and the second is the object, so their order is swapped
    // in the output.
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
	      (INDEX_AND_ARITY, new Cons
	       (result))));
  }

  public jvm_735()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#395?)"));
  }
}
