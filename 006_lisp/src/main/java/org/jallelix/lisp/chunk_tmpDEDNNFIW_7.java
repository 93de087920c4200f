/*
 * Source transform for (SETF CHUNK-HASH). A call with exactly two arguments, the new value first
 * and the instance second, is rewritten into a write of slot 0 of a CHUNK structure. That is the
 * same slot the CHUNK-HASH transform in chunk_tmpDEDNNFIW_5 reads, so the two indexes must change
 * together.
 */
package org.jallelix.lisp;

public final class chunk_tmpDEDNNFIW_7 extends CompiledPrimitive 
{
  final static Symbol LIST = Symbol.LIST;
  final static Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol KIND_KEY = Lisp.internKeyword("KIND");
  final static Symbol DEFMACRO = Symbol.DEFMACRO;
  final static Symbol NAME_KEY = Keyword.NAME;
  final static LispObject SETF_CHUNK_HASH = Lisp.readObjectFromString ("(SETF CHUNK-HASH)");
  final static Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
  final static Symbol LENGTH = Symbol.LENGTH;
  final static Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
  /**
   * The lambda list puts VALUE before INSTANCE, following the SETF-function convention that the
   * new value comes first.
   */
  final static LispObject VALUE_INSTANCE_LIST = Lisp.readObjectFromString ("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  final static Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
  final static LispInteger TWO = Fixnum.constants[2];
  final static Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
  final static Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
  final static Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  final static Symbol THE = Symbol.THE;
  final static LispInteger ZERO = Fixnum.constants[0];

  public final LispObject execute (LispObject whole)
  {
    LispThread variableLispThread = LispThread.currentThread();

    // a wrong argument count leaves the form untransformed
    if (((Fixnum)variableLispThread.execute(LENGTH, whole.cdr())).value != 2)  {
      // The error data names (SETF CHUNK-HASH) with bounds 2..2, and the list built here is not
      // used afterwards.
      variableLispThread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO,
                        NAME_KEY,SETF_CHUNK_HASH,ARGUMENT_KEY,
                        whole.cdr(),LAMBDA_LIST_KEY,VALUE_INSTANCE_LIST,
                        MINIMUM_KEY,TWO, MAXIMUM_KEY,TWO});
      variableLispThread._values = null;
      return whole;
    }

    // value is the first argument and arg is the second; swapping them would store the instance
    // into the value's slot.
    LispObject value = whole.cadr(), arg = whole.cdr().cadr();

    // The form is built from the inside out: (chunk arg), then (the chunk arg), then ((the chunk
    // arg) 0 value), and finally STRUCTURE-SET is prefixed. For arguments v and c, the result is
    // (structure-set (the chunk c) 0 v).
    LispObject variable0 = new Cons(CHUNK, new Cons(arg));
    variable0 = new Cons(THE,variable0);
    variable0 = new Cons(variable0, new Cons(ZERO,new Cons(value)));
    return new Cons(STRUCTURE_SET,variable0);
  }

  public chunk_tmpDEDNNFIW_7 ()
  {
    super(Lisp.NIL, Lisp.readObjectFromString ("(#5?)"));
  }
}
