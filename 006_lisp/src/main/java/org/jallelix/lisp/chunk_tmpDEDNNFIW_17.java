/*
 * Expands a (SETF CHUNK-DATA) call form into a STRUCTURE-SET that stores a value into slot 2 of a
 * CHUNK. Exactly two arguments are required. With any other count it builds an error description
 * and returns the form untouched. The argument forms are spliced into the new list unevaluated.
 */
package org.jallelix.lisp;

// Source transform for (SETF CHUNK-DATA) with lambda list (value instance):
// expands to (structure-set (the chunk instance) 2 value)
public final class chunk_tmpDEDNNFIW_17 extends CompiledPrimitive
{
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final LispObject SETF_CHUNK_DATA = Lisp.readObjectFromString("(SETF CHUNK-DATA)");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  /**
   * TWO serves both as the allowed argument count and, in the expansion, as the slot index.
   */
  static final LispInteger TWO  = Fixnum.constants[2];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol CHUNK_CLASS = Lisp.internInPackage("CHUNK", "FCFS");
  
  @Override
  public LispObject execute(LispObject form)
  {
	  final LispThread thread = LispThread.currentThread();
      // Wrong argument count: build the error description and return the form unchanged.
      if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2) {
	thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
		       SETF_CHUNK_DATA, ARGUMENT, form.cdr(),
		       LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
		       MINIMUM, TWO, MAXIMUM, TWO });
	// Resets the multiple-value record left by the LIST call.
	thread._values = null;
	return form;
      }
      // Real action
    LispObject data = form.cadr ();
    LispObject instance = form.cdr ().cadr ();
    // For the form (f d c) this returns (STRUCTURE-SET (THE CHUNK c) 2 d), with the instance
    // before the slot index and the value last.
    return new Cons (STRUCTURE_SET, new Cons (new Cons (THE, new Cons (CHUNK_CLASS, new Cons (instance))), new Cons (TWO, new Cons (data))));
  }
    
    public chunk_tmpDEDNNFIW_17() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#9?)"));
  }
}
