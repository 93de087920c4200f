/*
 * Builds the expansion of a (SETF CHUNK-SIZE) call form into a store into slot 1 of a CHUNK
 * structure. The execute method receives the whole call form and checks that it has exactly two
 * arguments. If the count is wrong it returns the form untouched; otherwise it conses a new
 * STRUCTURE-SET form from the symbols interned in the static fields.
 */
package org.jallelix.lisp;

// Source transform for (SETF CHUNK-SIZE) with lambda list (value instance):
// expands to (structure-set (the chunk instance) 1 value)
public final class chunk_tmpDEDNNFIW_12 extends CompiledPrimitive
{
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
						   "SYSTEM");
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final LispObject SETF_CHUNK_SIZE = Lisp.readObjectFromString("(SETF CHUNK-SIZE)");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  /**
   * TWO is reported as both the minimum and the maximum argument count in the error description.
   */
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
						   "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol CHUNK_CLASS = Lisp.internInPackage("CHUNK", "FCFS");
  static final LispInteger ONE = Fixnum.constants[1];
  
  @Override
  public LispObject execute(LispObject form)
  {
      final LispThread thread = LispThread.currentThread();
      // Wrong argument count: build the error description and return the form unchanged.
      if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2) {
	// Assembles a keyword description of the mismatch: kind, name, the actual arguments, the
	// expected lambda list and the allowed range.
	thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
		       SETF_CHUNK_SIZE, ARGUMENT, form.cdr(),
		       LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
		       MINIMUM, TWO, MAXIMUM, TWO });
	// Resets the thread's multiple-value record left by the LIST call before the form is returned.
	thread._values = null;
	return form;
      }
      // Real action:
    LispObject value  = form.cadr ();
    // Arguments follow the lambda list (value instance), so the new value comes first and the
    // chunk second.
    LispObject instance = form.cdr ().cadr ();
   // For the form (f v c) this returns (STRUCTURE-SET (THE CHUNK c) 1 v); the argument forms are
   // spliced in unevaluated.
   return new Cons (STRUCTURE_SET, new Cons (new Cons (THE, new Cons (CHUNK_CLASS, new Cons (instance))), new Cons (ONE, new Cons (value))));
  }
    
    public chunk_tmpDEDNNFIW_12() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#7?)"));
  }
}
