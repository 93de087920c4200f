/*
 * Expands a CHUNK-DATA call form into a STRUCTURE-REF read of slot 2 of a CHUNK, after checking
 * that exactly one argument was given. With a wrong count it builds an error description list and
 * returns the form as is. Otherwise it conses a fresh list around the argument form, which is
 * inserted unevaluated.
 */
package org.jallelix.lisp;

// Source transform for CHUNK-DATA with lambda list (instance):
// expands to (structure-ref (the chunk instance) 2)
public final class chunk_tmpDEDNNFIW_15 extends CompiledPrimitive
{
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final Symbol CHUNK_DATA = Lisp.internInPackage("CHUNK-DATA", "FCFS");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  /**
   * Lambda list reported in the error description; it names the single expected argument.
   */
  static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol CHUNK_CLASS = Lisp.internInPackage("CHUNK", "FCFS");
  static final LispInteger TWO = Fixnum.constants[2];
  
  @Override
  public LispObject execute(LispObject form)
  {
      final LispThread thread = LispThread.currentThread();
      // Wrong argument count: build the error description and return the form unchanged.
      if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
	thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
		       CHUNK_DATA, ARGUMENT, form.cdr(),
		       LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
		       MINIMUM, ONE, MAXIMUM, ONE });
	// Resets the multiple-value record left by LIST before the unchanged form goes back.
	thread._values = null;
	return form;
      }
      // Real action:
    LispObject instance = form.cadr ();
    // For (chunk-data c) this yields (STRUCTURE-REF (THE CHUNK c) 2), with c wrapped in a THE form
    // naming CHUNK.
    return new Cons (STRUCTURE_REF, new Cons (new Cons (THE, new Cons (CHUNK_CLASS, new Cons (instance))), new Cons (TWO)));
  }
    
    public chunk_tmpDEDNNFIW_15() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#8?)"));
  }
}
