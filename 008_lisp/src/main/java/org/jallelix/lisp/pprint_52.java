/*
 * Rewrites a (BUFFER-PTR x) call form into a direct slot read on an XP structure. execute gets the
 * whole form and requires exactly one argument; otherwise it returns the form as it came.
 * pprint_51 registers it as the source transform.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_52 extends CompiledPrimitive
{
  final static Symbol MINIMUM_KEY = internKeyword("MINIMUM");
  final static LispInteger ARG_COUNT = Fixnum.constants[1];
  final static Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
  final static Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
  final static Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR","SYSTEM");
  final static Symbol DEFMACRO = Symbol.DEFMACRO;
  final static Symbol KIND_KEY = internKeyword("KIND");
  final static Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
  final static LispObject LAMBDA_LIST_INSTANCE =
    readObjectFromString("(SYSTEM::INSTANCE)");
  final static Symbol LENGTH = Symbol.LENGTH;
  final static Symbol LIST = Symbol.LIST;
  final static Symbol NAME_KEY = Keyword.NAME;
  final static Symbol BUFFER_PTR =
    internInPackage("BUFFER-PTR","XP");
  final static Symbol STRUCTURE_REF =
    internInPackage("STRUCTURE-REF","SYSTEM");

  /**
   * Must match the index the BUFFER-PTR reader and its SETF transform use.
   */
  final static LispInteger SLOT_INDEX = Fixnum.constants[9];
  final static Symbol XP_STRUCTURE =
    internInPackage("XP-STRUCTURE","XP");

  final static Symbol THE = Symbol.THE;
  
  public pprint_52()
  {
    super(Lisp.NIL, readObjectFromString("(#36?)"));
  }

  public LispObject execute(LispObject args)
  {
    LispThread thread = LispThread.currentThread();
    // Only the arguments after the operator are counted, so a bare (BUFFER-PTR) or a form with two
    // arguments takes the branch below.
    if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 1)
      {
        // Wrong argument count: leave the form untransformed.
        thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                    KIND_KEY, DEFMACRO, 
                    NAME_KEY, BUFFER_PTR,
                    ARGUMENT_KEY, args.cdr(),
                    LAMBDA_LIST_KEY, LAMBDA_LIST_INSTANCE,
                    MINIMUM_KEY, ARG_COUNT,
                    MAXIMUM_KEY, ARG_COUNT });
        // Resets the thread's multiple-value state after the LIST call so nothing extra travels
        // with the returned form.
        thread._values = null;
        return args;
      }
    
    LispObject instance = args.cadr();
    LispObject parameterizedType
      = new Cons(THE, new Cons(XP_STRUCTURE, new Cons(instance)));
    // Trace: (BUFFER-PTR x) becomes (STRUCTURE-REF (THE XP-STRUCTURE x) SLOT_INDEX), with the THE
    // wrapper declaring x as an XP-STRUCTURE for the read.
    return new Cons(STRUCTURE_REF,
                    new Cons(parameterizedType,
                        new Cons(SLOT_INDEX)));
  }
}
