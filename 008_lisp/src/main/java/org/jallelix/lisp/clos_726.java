/*
 * Declares the generic function make-instances-obsolete with the one-parameter lambda list (CLASS)
 * by calling %defgeneric with a :lambda-list argument. It takes no arguments and returns the
 * %defgeneric result after clearing multiple values.
 */
package org.jallelix.lisp;

// ### %defgeneric make-instances-obsolete
public final class clos_726 extends CompiledPrimitive
{
  // Symbols.
  static final Symbol DEFGENERIC =
    Lisp.internInPackage("%DEFGENERIC", "MOP");
  static final Symbol MAKE_INSTANCES_OBSOLETE =
    Symbol.MAKE_INSTANCES_OBSOLETE;
  static final Symbol KEYWORD_LAMBDA_LIST =
    Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject LAMBDA_LIST =
    Lisp.readObjectFromString("(CLASS)");

  public clos_726()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  // No args.
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject result = thread.execute(DEFGENERIC, MAKE_INSTANCES_OBSOLETE,
                                        KEYWORD_LAMBDA_LIST, LAMBDA_LIST);
    thread._values = null;
    return result;
  }
}
