/*
 * Declares update-instance-for-redefined-class through %defgeneric. The lambda list fixes four
 * required parameters: the instance, the added slots, the discarded slots and a property list. It
 * ends with &rest initargs and &key &allow-other-keys, so any keyword initargs are accepted.
 */
package org.jallelix.lisp;

// ### %defgeneric update-instance-for-redefined-class
public final class clos_733 extends CompiledPrimitive
{
  // Symbols.
  static final Symbol DEFGENERIC =
    Lisp.internInPackage("%DEFGENERIC", "MOP");
  static final Symbol UPDATE_INSTANCE_FOR_REDEFINED_CLASS =
    Symbol.UPDATE_INSTANCE_FOR_REDEFINED_CLASS;
  static final Symbol KEYWORD_LAMBDA_LIST =
    Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject LAMBDA_LIST =
    Lisp.readObjectFromString("(INSTANCE ADDED-SLOTS DISCARDED-SLOTS PROPERTY-LIST &REST INITARGS &KEY &ALLOW-OTHER-KEYS)");

  public clos_733()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  // No args.
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject result = thread.execute(DEFGENERIC, UPDATE_INSTANCE_FOR_REDEFINED_CLASS,
            KEYWORD_LAMBDA_LIST, LAMBDA_LIST);
    thread._values = null;
    return result;
  }

}
