package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// This is a transformer for REDUCE-ACTION-ACTION.
public final class yacc_tmpZE16MOL_247 extends CompiledPrimitive
{
  // ### structure-ref
  static final Symbol STRUCTURE_REF =
    internInPackage("STRUCTURE-REF", "SYSTEM");
  // reduce-action-action accessor
  static final Symbol REDUCE_ACTION_ACTION =
    internInPackage("REDUCE-ACTION-ACTION", "YACC");
  // Structure name.
  static final Symbol REDUCE_ACTION =
    internInPackage("REDUCE-ACTION", "YACC");
  // Slot index.
  static final LispInteger READER_INDEX =
    Fixnum.constants[2];

  public final LispObject execute(LispObject args)
  {
    // Check for a single argument.
    final LispThread thread = LispThread.currentThread();
    // Any count other than one argument leaves the form untransformed, so the call falls back to
    // the ordinary function.
    if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 1)
      {
	// The error form is only built; the form is returned unchanged.
	thread.execute(LIST,
		       new LispObject[] {
			 ARG_COUNT_ERROR,
			 KEY_KIND, DEFMACRO,
			 KEY_NAME, REDUCE_ACTION_ACTION,
			 KEY_ARGUMENT, args.cdr(),
			 KEY_LAMBDA_LIST, LAMBDA_LIST,
			 KEY_MINIMUM, ONE,
			 MAXIMUM, ONE
		       });
	// Drops the values left by LIST so they do not leak out with the returned form.
	thread._values = null;
	// Returning the original form unchanged tells the caller that no expansion took place.
	return args;
      }
    // args is the whole call form, so cadr is the instance, the first argument after the operator.
    final LispObject instance = args.cadr();
    // Return the slot access.
    return new Cons(THE,
		    new Cons(FUNCTION,
			     new Cons(new Cons(STRUCTURE_REF,
					       // The instance.
					       new Cons(new Cons(THE,
								 new Cons(REDUCE_ACTION,
									  new Cons(instance))),
							// The data vector index.
							new Cons(READER_INDEX))))));
  }

  public yacc_tmpZE16MOL_247()
  {
    // The lambda list is read from a string that is kept as written.
    super(NIL, readObjectFromString("(#66?)"));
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
  // function
  static final Symbol FUNCTION =
    Symbol.FUNCTION;
}
