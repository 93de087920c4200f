/*
 * Declares the generic function update-instance-for-different-class through %defgeneric. Its
 * lambda list ends in &key &allow-other-keys, so methods accept any keyword initargs. The
 * primitive takes no arguments and returns the %defgeneric result after clearing multiple values.
 */
package org.jallelix.lisp;

// ### %defgeneric update-instance-for-different-class
public final class clos_722 extends CompiledPrimitive
{
  // Symbols.
  static final Symbol DEFGENERIC =
    Lisp.internInPackage("%DEFGENERIC", "MOP");
  static final Symbol UPDATE_INSTANCE_FOR_DIFFERENT_CLASS =
    Symbol.UPDATE_INSTANCE_FOR_DIFFERENT_CLASS;
  static final Symbol KEYWORD_LAMBDA_LIST =
    Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject LAMBDA_LIST =
    Lisp.readObjectFromString("(OLD NEW &REST INITARGS &KEY &ALLOW-OTHER-KEYS)");

  public clos_722()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  // No args.
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject result = thread.execute(DEFGENERIC, UPDATE_INSTANCE_FOR_DIFFERENT_CLASS,
            KEYWORD_LAMBDA_LIST, LAMBDA_LIST);
    thread._values = null;
    return result;
  }
}
