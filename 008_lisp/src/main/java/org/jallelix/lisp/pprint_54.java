/*
 * Rewrites a call form on (SETF BUFFER-PTR) into a direct slot store on an XP structure; pprint_53
 * registers it as that name's source transform. execute takes the whole form and needs exactly two
 * arguments. If it does not get them, it returns the form unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_54 extends CompiledPrimitive
{
  final static Symbol MINIMUM_KEY = internKeyword("MINIMUM");
  final static LispInteger ARG_COUNT = Fixnum.constants[2];
  final static Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
  final static Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
  final static Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR","SYSTEM");
  final static Symbol DEFMACRO = Symbol.DEFMACRO;
  final static Symbol KIND_KEY = internKeyword("KIND");
  final static Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
  final static LispObject LAMBDA_LIST_VALUE_INSTANCE =
    readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  final static Symbol LENGTH = Symbol.LENGTH;
  final static Symbol LIST = Symbol.LIST;
  final static Symbol NAME_KEY = Keyword.NAME;
  final static LispObject SETF_BUFFER_PTR_NAME =
    readObjectFromString("(SETF BUFFER-PTR)");

  /**
   * Same slot index as the BUFFER-PTR reader and read transform; stores and reads stay in step
   * only while these match.
   */
  final static LispInteger SLOT_INDEX = Fixnum.constants[9];
  final static Symbol XP_STRUCTURE =
    internInPackage("XP-STRUCTURE","XP");
  final static Symbol THE = Symbol.THE;

  final static Symbol STRUCTURE_SET =
    internInPackage("STRUCTURE-SET","SYSTEM");

  public pprint_54()
  {
    super(Lisp.NIL, readObjectFromString("(#37?)"));
  }

  public LispObject execute(LispObject args)
  {
    LispThread thread = LispThread.currentThread();
    // Counts the arguments after the operator, so a form with only the value, or with three
    // arguments, fails.
    if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 2)
      {
        // Wrong argument count: leave the form untransformed.
        thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                    KIND_KEY, DEFMACRO, 
                    NAME_KEY, SETF_BUFFER_PTR_NAME,
                    ARGUMENT_KEY, args.cdr(),
                    LAMBDA_LIST_KEY, LAMBDA_LIST_VALUE_INSTANCE,
                    MINIMUM_KEY, ARG_COUNT,
                    MAXIMUM_KEY, ARG_COUNT });
        // Resets the thread's multiple-value state after the LIST call before handing the form
        // back.
        thread._values = null;
        return args;
      }
    
    // The arguments follow the (VALUE INSTANCE) lambda list: the new value first, the instance
    // second.
    LispObject obj = args.cadr();
    LispObject instance = args.cdr().cadr();
    LispObject parameterizedType
      = new Cons(THE, new Cons(XP_STRUCTURE, new Cons(instance)));
    // Trace: (f v x) becomes (STRUCTURE-SET (THE XP-STRUCTURE x) SLOT_INDEX v).
    return new Cons(STRUCTURE_SET,
                    new Cons(parameterizedType,
                        new Cons(SLOT_INDEX,
                            new Cons(obj))));
  }
}
