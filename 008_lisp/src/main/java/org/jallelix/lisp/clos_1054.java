/*
 * Creates a generic function object for a name from an option plist. It copies the plist and
 * strips the :GENERIC-FUNCTION-CLASS entry from the copy. If the class argument is not already a
 * class, it is looked up as a class name. Unless *CLOS-BOOTING* is true, the code will not shadow
 * an existing ordinary function or macro; autoload stubs are the exception, and those are unbound
 * instead. Finally it applies either the cached standard constructor or MAKE-INSTANCE to the
 * class, :NAME and the remaining plist entries.
 */
package org.jallelix.lisp;

public final class clos_1054 extends CompiledClosure
{
  @Override
  public final LispObject execute(LispObject[] args)
  {
    // After processing, index 1 holds the name, index 2 the option plist and index 3 the class.
    // The class keyword's default form is the symbol +THE-STANDARD-GENERIC-FUNCTION-CLASS+.
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    LispObject name = args[1];
    LispObject plist = args[2];
    LispObject gfClass = args[3];
    // --- remf plist generic-function-class ---
    plist = thread.execute(COPY_LIST, plist);
    Symbol indicator = GENERIC_FUNCTION_CLASS_KEY;
    LispObject prev = Lisp.NIL;
    boolean done = false;
    LispObject list = plist;
    if (Lisp.interrupted)
      Lisp.handleInterrupt();
    // Walks the plist two conses at a time, with prev trailing one key behind. Example: for (:A 1
    // :GENERIC-FUNCTION-CLASS G :B 2), the key is found on the second step. The value cons after
    // prev is relinked to (:B 2), leaving (:A 1 :B 2). Only the first matching key is removed.
    while ((list instanceof Cons))
      {
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
        if (list.cdr() instanceof Cons)
          {
            if (list.car() == indicator)
              {
                // When the key is the first element there is no earlier value cons to relink, so
                // the head of the plist itself advances past the key and its value.
                if (prev != Lisp.NIL)
                  {
                    LispObject temp = prev.cdr();
                    temp.setCdr(list.cddr());
                  }
                else
                  plist = plist.cddr();
                thread._values = null;
                done = true;
                break;
              }
          }
        else
          thread.execute(ERROR, ODD_PLIST_MESSAGE);
        prev = list;
        list = list.cddr();
      }
    if (!done)
      thread._values = null;
    // --- end of remf ---
    if (thread.execute(CLASSP, gfClass) == Lisp.NIL)
      gfClass = LispClass.findClass(gfClass, true);
    // While *CLOS-BOOTING* is true the whole redefinition check is skipped. Any existing
    // definition under the name is then neither removed nor reported.
    if (CLOS_BOOTING.symbolValue(thread) == Lisp.NIL
        && thread.execute(FBOUNDP, name) != Lisp.NIL)
      {
        // A function or macro with this name is already defined.
        if (thread.execute(AUTOLOADP, name) != Lisp.NIL)
          {
            // The function is autoloaded, so just replace it.
            thread.execute(FMAKUNBOUND, name);
          }
        else
          {
            // A (SETF sym) name is checked through its second element, because AUTOLOAD-REF-P
            // receives the symbol rather than the whole list.
            if ((name instanceof Cons) && (SETF == name.car()))
              {
                LispObject symbol = name.cadr();
                LispObject result = thread.execute(AUTOLOAD_REF_P, symbol);
                thread._values = null;
                if (result != Lisp.NIL)
                  {
                    // If setf function autoloaded via setf accessor mechanism,
                    // just replace it (similar to above).
                    thread.execute(FMAKUNBOUND, name);
                  }
                else
                  {
                    // A non-generic function or macro is already defined;
                    // a PROGRAM-ERROR is signaled.
                    thread.execute(ERROR,
                                   PROGRAM_ERROR,
                                   FORMAT_CONTROL_KEY,
                                   REDEFINITION_MESSAGE,
                                   FORMAT_ARGUMENTS_KEY,
                                   new Cons(name));
                  }
              }
            else
              {
                // A non-generic function or macro is already defined;
                // a PROGRAM-ERROR is signaled.
                thread.execute(ERROR,
                               PROGRAM_ERROR,
                               FORMAT_CONTROL_KEY,
                               REDEFINITION_MESSAGE,
                               FORMAT_ARGUMENTS_KEY,
                               new Cons(name));
              }
          }
      }
    // APPLY spreads the trailing plist, giving a call such as (MAKE-INSTANCE class :NAME name
    // :LAMBDA-LIST ll). The cached constructor is used only when gfClass is the very object held
    // in +THE-STANDARD-GENERIC-FUNCTION-CLASS+. Any other class, subclasses included, goes through
    // MAKE-INSTANCE.
    return thread.execute(APPLY,
                          gfClass == STANDARD_GENERIC_FUNCTION_CLASS_VAR.getSymbolValue() ? makeInstanceStandardGenericFunction : MAKE_INSTANCE.getSymbolFunctionOrDie(),
                          gfClass,
                          NAME_KEY,
                          name,
                          plist);
  }

  public clos_1054()
  {
    this(new ArgumentListProcessor(null, 2,
                                   new ArgumentListProcessor.OptionalParam[] {
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("+THE-STANDARD-GENERIC-FUNCTION-CLASS+"), Lisp.internKeyword("GENERIC-FUNCTION-CLASS"))
                                   },
                                   true, true, Lisp.T));
  }

  private clos_1054(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    // Each construction resolves the function of MAKE-INSTANCE-STANDARD-GENERIC-FUNCTION into the
    // shared static field. Execute then calls it directly instead of looking the symbol up on each
    // call.
    makeInstanceStandardGenericFunction = ((Symbol)MAKE_INSTANCE_STANDARD_GENERIC_FUNCTION_NAME).getSymbolFunctionOrDie().resolve();
  }

  static final LispObject MAKE_INSTANCE_STANDARD_GENERIC_FUNCTION_NAME = Lisp.readObjectFromString("MAKE-INSTANCE-STANDARD-GENERIC-FUNCTION");

  static LispObject makeInstanceStandardGenericFunction;

  static final Symbol APPLY = Symbol.APPLY;

  static final Symbol NAME_KEY = Keyword.NAME;

  static final Symbol MAKE_INSTANCE = Symbol.MAKE_INSTANCE;

  static final Symbol STANDARD_GENERIC_FUNCTION_CLASS_VAR = Lisp.internInPackage("+THE-STANDARD-GENERIC-FUNCTION-CLASS+", "MOP");

  static final Symbol FORMAT_ARGUMENTS_KEY = Keyword.FORMAT_ARGUMENTS;

  static final Symbol FORMAT_CONTROL_KEY = Keyword.FORMAT_CONTROL;

  static final Symbol PROGRAM_ERROR = Symbol.PROGRAM_ERROR;

  static final Symbol FMAKUNBOUND = Symbol.FMAKUNBOUND;

  static final Symbol AUTOLOAD_REF_P = Lisp.internInPackage("AUTOLOAD-REF-P", "EXTENSIONS");

  static final Symbol SETF = Symbol.SETF;

  static final Symbol AUTOLOADP = Lisp.internInPackage("AUTOLOADP", "EXTENSIONS");

  static final Symbol FBOUNDP = Symbol.FBOUNDP;

  static final Symbol CLOS_BOOTING = Lisp.internInPackage("*CLOS-BOOTING*", "MOP");

  static final Symbol CLASSP = Lisp.internInPackage("CLASSP", "EXTENSIONS");

  static final AbstractString REDEFINITION_MESSAGE = new SimpleString("~A already names an ordinary function, macro, or special operator.");

  static final Symbol COPY_LIST = Symbol.COPY_LIST;

  static final AbstractString ODD_PLIST_MESSAGE = new SimpleString("Odd-length property list in REMF.");

  static final Symbol ERROR = Symbol.ERROR;

  static final Symbol GENERIC_FUNCTION_CLASS_KEY = Lisp.internKeyword("GENERIC-FUNCTION-CLASS");
}
