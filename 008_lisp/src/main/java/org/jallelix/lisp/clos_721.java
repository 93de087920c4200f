/*
 * Lets change-class take a class name: it receives the object, the name and the remaining
 * initargs, looks the class up with findClass, and reapplies change-class with the class object in
 * place of the name.
 */
package org.jallelix.lisp;

public final class clos_721 extends CompiledClosure
{
  // Symbols.
  static final Symbol APPLY = Symbol.APPLY;
  static final Symbol CHANGE_CLASS = Symbol.CHANGE_CLASS;

  public clos_721()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private clos_721(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

 // arglist: object new-class &rest initargs; the class is looked up by name
    public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject className = args[1];
    return thread.execute(APPLY, CHANGE_CLASS.getSymbolFunctionOrDie(),
            args[0], LispClass.findClass(className, true), args[2]);
  }

}
