package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// This is a transformer for REDUCE-ACTION-ACTION-FORM
public final class yacc_tmpZE16MOL_252 extends CompiledPrimitive
{
  // ### structure-ref
  static final Symbol STRUCTURE_REF =
    internInPackage("STRUCTURE-REF", "SYSTEM");
  // reduce-action-action-form accessor
  static final Symbol REDUCE_ACTION_ACTION_FORM =
    internInPackage("REDUCE-ACTION-ACTION-FORM", "YACC");
  // Structure name.
  static final Symbol REDUCE_ACTION =
    internInPackage("REDUCE-ACTION", "YACC");
  // Slot index.
  static final LispInteger THREE =
    Fixnum.constants[3];

  public final LispObject execute(LispObject args)
  {
    // Check for a single argument.
    final LispThread thread = LispThread.currentThread();
    // One argument is required; otherwise the form is returned unchanged and no error is
    // signalled.
    if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 1)
      {
	// The error form is only built; the form is returned unchanged.
	thread.execute(LIST,
		       new LispObject[] {
			 ARG_COUNT_ERROR,
			 KEY_KIND, DEFMACRO,
			 KEY_NAME, REDUCE_ACTION_ACTION_FORM,
			 KEY_ARGUMENT, args.cdr(),
			 KEY_LAMBDA_LIST, LAMBDA_LIST,
			 KEY_MINIMUM, ONE,
			 MAXIMUM, ONE
		       });
	// Clears the values left by the discarded LIST call.
	thread._values = null;
	return args;
      }
    // cadr picks the sole argument, since car is the operator.
    final LispObject instance = args.cadr();
    // Return the slot access.
    return new Cons(STRUCTURE_REF,
		    // The instance.
		    new Cons(new Cons(THE,
				      new Cons(REDUCE_ACTION,
					       new Cons(instance))),
			     // The data vector index.
			     new Cons(THREE)));
  }

  /**
   * The lambda list is read from a string that is kept as written.
   */
  public yacc_tmpZE16MOL_252()
  {
    super(NIL, readObjectFromString("(#68?)"));
  }

  // Lambda list reported in the argument count error.
  static final LispObject LAMBDA_LIST =
    readObjectFromString("(SYSTEM::INSTANCE)");
  // defmacro
  static final Symbol DEFMACRO =
    Symbol.DEFMACRO;
  // :kind
  static final Symbol KEY_KIND =
    internKeyword("KIND");
  // :name
  static final Symbol KEY_NAME =
    Keyword.NAME;
  // :argument
  static final Symbol KEY_ARGUMENT =
    internKeyword("ARGUMENT");
  // :maximum
  static final Symbol MAXIMUM =
    internKeyword("MAXIMUM");
  // :lambda-list
  static final Symbol KEY_LAMBDA_LIST =
    internKeyword("LAMBDA-LIST");
  // :minimum
  static final Symbol KEY_MINIMUM =
    internKeyword("MINIMUM");
  // system::arg-count-error
  static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  // list
  static final Symbol LIST =
    Symbol.LIST;
  // length
  static final Symbol LENGTH =
    Symbol.LENGTH;
  // 1
  static final LispInteger ONE =
    Fixnum.constants[1];
  // the
  static final Symbol THE =
    Symbol.THE;
}
