package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// This is the source code transformer for SETF of REDUCE-ACTION-ACTION.
public final class yacc_tmpZE16MOL_249 extends CompiledPrimitive
{
  // Lambda list reported in the argument count error.
  static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
    readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  // (SETF REDUCE-ACTION-ACTION)
  static final LispObject SETF_REDUCE_ACTION_ACTION =
    readObjectFromString("(SETF REDUCE-ACTION-ACTION)");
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
  static final Symbol KEY_MAXIMUM =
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
  // defmacro
  static final Symbol DEFMACRO =
    Symbol.DEFMACRO;
  // the
  static final Symbol THE =
    Symbol.THE;
  // ### structure-set
  static final Symbol STRUCTURE_SET =
    internInPackage("STRUCTURE-SET", "SYSTEM");
  // Structure name.
  static final Symbol REDUCE_ACTION =
    internInPackage("REDUCE-ACTION", "YACC");
  // 2: the argument count and the slot index.
  static final LispInteger READER_INDEX =
    Fixnum.constants[2];

  /**
   * args holds the whole form; the cdr must have exactly two elements, value first and instance
   * second.
   */
  public final LispObject execute(LispObject args)
  {
    // Check for exactly two arguments.
    final LispThread thread = LispThread.currentThread();
    // With the wrong count the form comes back unchanged; the error list is built but never
    // signalled.
    if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 2)
      {
	// The error form is only built; the form is returned unchanged.
	thread.execute(LIST,
		       new LispObject[] {
			 ARG_COUNT_ERROR,
			 KEY_KIND, DEFMACRO,
			 KEY_NAME, SETF_REDUCE_ACTION_ACTION,
			 KEY_ARGUMENT, args.cdr(),
			 KEY_LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
			 KEY_MINIMUM, READER_INDEX,
			 KEY_MAXIMUM, READER_INDEX
		       });
	// Clears the multiple values left by LIST before returning.
	thread._values = null;
	return args;
      }
    final LispObject value = args.cadr();
    // The instance is the second argument, so (SETF (REDUCE-ACTION-ACTION x) v) arrives with v
    // before x.
    final LispObject instance = args.cdr().cadr();
    // Return the slot access.
    return new Cons(STRUCTURE_SET,
		    // The instance.
		    new Cons(new Cons(THE,
				      new Cons(REDUCE_ACTION,
					       new Cons(instance))),
			     // The data vector index.
			     new Cons(READER_INDEX,
				      // The value.
				      new Cons(value))));
  }

  public yacc_tmpZE16MOL_249()
  {
    // The lambda list is read from a string that is kept as written.
    super(NIL, readObjectFromString("(#67?)"));
  }
}
