/*
 * Source transform for HEADER-METADATAP calls. A single argument form becomes a read of slot 1 of
 * a HEADER structure, the slot that the HEADER constructor in chunk_tree_tmpCYTP5ZY5_1 fills from
 * METADATAP. Other argument counts go down the error branch below. The setter is registered by
 * chunk_tree_tmpCYTP5ZY5_11.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_10 extends CompiledPrimitive
{
  final static Symbol LIST = Symbol.LIST;
  final static Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol KIND_KEY = Lisp.internKeyword("KIND");
  final static Symbol DEFMACRO = Symbol.DEFMACRO;
  final static Symbol NAME_KEY = Keyword.NAME;
  final static Symbol HEADER_METADATAP = Lisp.internInPackage ("HEADER-METADATAP", "FCFS");
  final static Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
  final static Symbol LENGTH = Symbol.LENGTH;
  final static Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
  final static LispObject INSTANCE_LIST = Lisp.readObjectFromString ("(SYSTEM::INSTANCE)");
  final static Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
  final static LispInteger ONE = Fixnum.constants[1];
  final static Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
  final static Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  final static Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  final static Symbol THE = Symbol.THE;

  public final LispObject execute (LispObject whole)
  {
    // with a wrong argument count the error description is only built
    // as a list and the form is returned untransformed
    LispThread theadInstance = LispThread.currentThread();

    // LENGTH counts the arguments after the operator, so (header-metadatap h) passes and
    // (header-metadatap) or (header-metadatap a b) do not.
    if (((Fixnum)theadInstance.execute(LENGTH, whole.cdr())).value != 1)  {
      // The bounds are 1..1, matching the (INSTANCE) lambda list; the resulting list is neither
      // signalled nor returned.
      theadInstance.execute(LIST, new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO,
                     NAME_KEY,HEADER_METADATAP,ARGUMENT_KEY,
                     whole.cdr(),LAMBDA_LIST_KEY,INSTANCE_LIST,
                     MINIMUM_KEY,ONE, MAXIMUM_KEY,ONE});
      theadInstance._values = null;

      return whole;
    } else  {
      LispObject arg = whole.cadr();
      // Example: (header-metadatap h) becomes (structure-ref (the header h) 1). This is the same
      // shape as the CHUNK-HASH transform, except for the HEADER type and index 1.
      return  new Cons(STRUCTURE_REF,
                       new Cons( new Cons(THE,
                                          new Cons(HEADER,
                                                   new Cons(arg))),
                                 new Cons(ONE)));
    }
  }

  public chunk_tree_tmpCYTP5ZY5_10 ()
  {
    super(Lisp.NIL, Lisp.readObjectFromString ("(#12?)"));
  }
}
