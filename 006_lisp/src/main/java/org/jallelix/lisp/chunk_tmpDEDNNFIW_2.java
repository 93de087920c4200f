/*
 * Defines the one-argument predicate CHUNK-P, which answers whether an object is of type CHUNK by
 * delegating to the object's own typep method.
 */
package org.jallelix.lisp;

// (defun chunk-p (object)
//   (typep object 'chunk))
public final class chunk_tmpDEDNNFIW_2 extends CompiledPrimitive
{
    static final Symbol CHUNK_CLASS = Lisp.internInPackage("CHUNK", "FCFS");

    @Override
    public LispObject execute(LispObject object) {
	return object.typep(CHUNK_CLASS);
    }
    
    public chunk_tmpDEDNNFIW_2() {
	super(Lisp.internInPackage("CHUNK-P", "FCFS"),
	      Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
