/*
 * Returns the class named by index 2, creating it when no class has that name. Creation allocates
 * an instance from the value of +THE-FUNCALLABLE-STANDARD-CLASS+ and fills in its name, empty
 * subclass and method lists and documentation, plus a NIL layout outside booting. It then hands
 * the superclasses, slots and default initargs to STD-AFTER-INITIALIZATION-FOR-CLASSES. When a
 * class already has the name, every other keyword is ignored and that class is returned unchanged.
 */
package org.jallelix.lisp;

public final class clos_106 extends CompiledClosure
{
  @Override
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // The false flag lets a miss come back as NIL, which the test below relies on to choose
    // creation.
    LispObject result = LispClass.findClass(args[2], false);
    if (result == Lisp.NIL)
      {
        result = thread.execute(STD_ALLOCATE_INSTANCE,
                                FUNCALLABLE_STANDARD_CLASS_PROTOTYPE.getSymbolValue());
        thread._values = null;
        thread.execute(SET_CLASS_NAME, args[2], result);
        // During booting the layout is left as allocated rather than set to NIL.
        if (CLOS_BOOTING.symbolValue(thread) == Lisp.NIL)
          thread.execute(SET_CLASS_LAYOUT, Lisp.NIL, result);
        thread.execute(SET_CLASS_DIRECT_SUBCLASSES, Lisp.NIL, result);
        thread.execute(SET_CLASS_DIRECT_METHODS, Lisp.NIL, result);
        // Here the class comes first and the value second, the reverse of the setters above, which
        // take the value first.
        thread.execute(SET_CLASS_DOCUMENTATION, result, args[6]);
        // This runs only after name, subclasses, methods and documentation are set. Indexes 3, 4
        // and 5 supply the direct superclasses, direct slots and direct default initargs.
        thread.execute(STD_AFTER_INITIALIZATION_FOR_CLASSES,
                       result,
                       DIRECT_SUPERCLASSES,
                       args[3], // direct-superclasses
                       DIRECT_SLOTS_KEY,
                       args[4], // direct-slots
                       DIRECT_DEFAULT_INITARGS_KEY,
                       args[5]); // direct-default-initargs
        thread._values = null;
      }
    return result;
  }

  public clos_106()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("NAME")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DIRECT-SUPERCLASSES")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DIRECT-SLOTS")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DIRECT-DEFAULT-INITARGS")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DOCUMENTATION"))
                                   },
                                   true, false, Lisp.T));
  }

  private clos_106(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol STD_ALLOCATE_INSTANCE = Lisp.internInPackage("STD-ALLOCATE-INSTANCE", "MOP");

  static final Symbol SET_CLASS_DIRECT_METHODS = Lisp.internInPackage("%SET-CLASS-DIRECT-METHODS", "SYSTEM");

  static final Symbol SET_CLASS_DIRECT_SUBCLASSES = Lisp.internInPackage("%SET-CLASS-DIRECT-SUBCLASSES", "SYSTEM");

  static final Symbol SET_CLASS_DOCUMENTATION = Lisp.internInPackage("%SET-CLASS-DOCUMENTATION", "SYSTEM");

  static final Symbol SET_CLASS_LAYOUT = Lisp.internInPackage("%SET-CLASS-LAYOUT", "SYSTEM");

  static final Symbol CLOS_BOOTING = Lisp.internInPackage("*CLOS-BOOTING*", "MOP");

  static final Symbol SET_CLASS_NAME = Lisp.internInPackage("%SET-CLASS-NAME", "SYSTEM");

  static final Symbol FUNCALLABLE_STANDARD_CLASS_PROTOTYPE = Lisp.internInPackage("+THE-FUNCALLABLE-STANDARD-CLASS+", "MOP");

  static final Symbol STD_AFTER_INITIALIZATION_FOR_CLASSES = Lisp.internInPackage("STD-AFTER-INITIALIZATION-FOR-CLASSES", "MOP");

  static final Symbol DIRECT_SUPERCLASSES = Keyword.DIRECT_SUPERCLASSES;

  static final Symbol DIRECT_SLOTS_KEY = Lisp.internKeyword("DIRECT-SLOTS");

  static final Symbol DIRECT_DEFAULT_INITARGS_KEY = Lisp.internKeyword("DIRECT-DEFAULT-INITARGS");
}
