/*
 * Defines a two-argument HASH whose body ignores both arguments and only calls ERROR with a fixed
 * message string, so it never returns a hash value.
 */
package org.jallelix.lisp;

// (defun hash (byte-array end)
//   (error "hash function not yet installed from java"))
public final class chunk_tmpDEDNNFIW_21 extends CompiledPrimitive
{
    static final Symbol ERROR = Symbol.ERROR;
  static final AbstractString NOT_INSTALLED_MESSAGE = new SimpleString("hash function not yet installed from java");
  
  @Override
  public LispObject execute(LispObject byteArray, LispObject end) {
    return LispThread.currentThread().execute(ERROR,
					      NOT_INSTALLED_MESSAGE);
  }
    
    
  public chunk_tmpDEDNNFIW_21() {
    super(Lisp.internInPackage("HASH", "FCFS"),
	  Lisp.readObjectFromString("(BYTE-ARRAY END)"));
  }
}
