/*
 * Supplies default direct superclasses for a class. A non-NIL list is returned as given; for an
 * empty list, the class's metaclass decides the default.
 */
package org.jallelix.lisp;

public final class clos_107 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    if (second != Lisp.NIL)
      return second;
    // The funcallable check runs first, so a metaclass that is a subtype of both gets the
    // funcallable default. Example: a class whose metaclass is standard-class and whose list is
    // NIL yields a one-element list holding the standard-object class.
    LispObject isFcs = thread.execute(SUBTYPEP, first.classOf(), FUNCALLABLE_STANDARD_CLASS_PROTOTYPE.getSymbolValue());
    thread._values = null;
    if (isFcs != Lisp.NIL)
      return new Cons(FUNCALLABLE_STANDARD_OBJECT_CLASS_PROTOTYPE.getSymbolValue());
    LispObject isSc = thread.execute(SUBTYPEP, first.classOf(), STANDARD_CLASS_PROTOTYPE.getSymbolValue());
    thread._values = null;
    if (isSc != Lisp.NIL)
      return new Cons(STANDARD_OBJECT_CLASS_PROTOTYPE.getSymbolValue());
    // A class of any other metaclass keeps an empty list.
    return Lisp.NIL;
  }

  public clos_107()
  {
    super(Lisp.internInPackage("CANONICALIZE-DIRECT-SUPERCLASS-LIST", "MOP"),
          Lisp.readObjectFromString("(CLASS DIRECT-SUPERCLASSES)"));
  }

  static final Symbol SUBTYPEP = Lisp.internInPackage("%SUBTYPEP", "SYSTEM");

  static final Symbol FUNCALLABLE_STANDARD_CLASS_PROTOTYPE = Lisp.internInPackage("+THE-FUNCALLABLE-STANDARD-CLASS+", "MOP");

  static final Symbol FUNCALLABLE_STANDARD_OBJECT_CLASS_PROTOTYPE = Lisp.internInPackage("+THE-FUNCALLABLE-STANDARD-OBJECT-CLASS+", "MOP");

  static final Symbol STANDARD_CLASS_PROTOTYPE = Lisp.internInPackage("+THE-STANDARD-CLASS+", "MOP");

  static final Symbol STANDARD_OBJECT_CLASS_PROTOTYPE = Lisp.internInPackage("+THE-STANDARD-OBJECT-CLASS+", "MOP");
}
