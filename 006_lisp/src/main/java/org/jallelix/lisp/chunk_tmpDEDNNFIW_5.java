/*
 * Source transform for CHUNK-HASH calls. A form with exactly one argument is rewritten into a
 * direct read of slot 0 of a CHUNK structure. Forms with any other argument count go down the
 * error branch below. The setter counterpart, chunk_tmpDEDNNFIW_7, writes the same slot.
 */
package org.jallelix.lisp;

public final class chunk_tmpDEDNNFIW_5 extends CompiledPrimitive 
{
  final static Symbol LIST = Symbol.LIST;
  final static Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol KIND_KEY = Lisp.internKeyword("KIND");
  final static Symbol DEFMACRO = Symbol.DEFMACRO;
  final static Symbol NAME_KEY = Keyword.NAME;
  final static Symbol CHUNK_HASH = Lisp.internInPackage("CHUNK-HASH", "FCFS");
  final static Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
  final static Symbol LENGTH = Symbol.LENGTH;
  final static Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
  final static LispObject INSTANCE_LIST = Lisp.readObjectFromString ("(SYSTEM::INSTANCE)");
  final static Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
  final static LispInteger ONE = Fixnum.constants[1];
  final static Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
  final static Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
  final static Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  final static Symbol THE = Symbol.THE;
  final static LispInteger ZERO = Fixnum.constants[0];

  public final LispObject execute (LispObject whole)
  {
    // with a wrong argument count the error description is only built
    // as a list and the form is returned untransformed
    LispThread theadInstance = LispThread.currentThread();

    // whole.cdr() is the argument list without the operator, so (chunk-hash x) gives length 1. The
    // cast assumes LENGTH returns a Fixnum.
    if (((Fixnum)theadInstance.execute(LENGTH, whole.cdr())).value != 1)  {
      // MINIMUM and MAXIMUM are both 1, which matches the single INSTANCE parameter in the lambda
      // list. The list is discarded once built.
      theadInstance.execute(LIST, new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO,
                     NAME_KEY,CHUNK_HASH,ARGUMENT_KEY,
                     whole.cdr(),LAMBDA_LIST_KEY,INSTANCE_LIST,
                     MINIMUM_KEY,ONE, MAXIMUM_KEY,ONE});
      theadInstance._values = null;

      return whole;
    } else  {
      // cadr is the first argument form, and it is inserted unevaluated.
      LispObject arg = whole.cadr();
      // Example: (chunk-hash x) becomes (structure-ref (the chunk x) 0). The THE wrapper declares
      // the instance's type for the slot access.
      return  new Cons(STRUCTURE_REF,
                       new Cons( new Cons(THE,
                                          new Cons(CHUNK,
                                                   new Cons(arg))),
                                 new Cons(ZERO)));
    }
  }

  public chunk_tmpDEDNNFIW_5 ()
  {
    super(Lisp.NIL, Lisp.readObjectFromString ("(#4?)"));
  }
}
