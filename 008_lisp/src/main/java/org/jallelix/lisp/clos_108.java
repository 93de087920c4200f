/*
 * Finishes initializing a class object from its direct superclasses, slot specifications and
 * default initargs. It canonicalizes and stores the superclass list, then registers the class as a
 * subclass of each superclass. Each slot specification becomes a direct slot definition through a
 * per-slot closure, and those definitions are stored. A reader or writer method is added for every
 * accessor name on each slot. It then stores the default initargs and runs
 * MAYBE-FINALIZE-CLASS-SUBTREE last, after all direct properties are in place, returning no
 * values.
 */
package org.jallelix.lisp;

public final class clos_108 extends CompiledClosure
{
  @Override
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // The class sits in a one-element closure binding so that the slot-definition closure built
    // from the template can read it through its context.
    ClosureBinding[] ctx = new ClosureBinding[1];
    ctx[0] = new ClosureBinding(args[0]);
    LispObject functionThree = CANONICALIZE_DIRECT_SUPERCLASS_LIST;
    LispObject first = ctx[0].value;
    LispObject second = args[1];
    LispObject directSuperclasses = thread.execute(functionThree, first, second);
    thread._values = null;
    LispObject array = directSuperclasses;
    LispObject third = ctx[0].value;
    // The setf function takes the new value first and the class second.
    thread.execute(CLASS_DIRECT_SUPERCLASSES.getSymbolSetfFunctionOrDie(),
                   array,
                   third);
    thread._values = null;
    LispObject list = directSuperclasses;
    // Each canonical superclass is told of the new subclass; an empty canonical list skips this
    // loop.
    for (;;)
      {
        if (list.endp())
          break;
        LispObject item = list.car();
        list = list.cdr();
        thread.execute(ADD_DIRECT_SUBCLASS, item, ctx[0].value);
        thread._values = null;
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
    LispObject list2 = args[2];
    // result is a dummy head cons and tail the last cons added, so each definition is appended
    // without rescanning. result.cdr() below drops the dummy, and an empty spec list gives NIL.
    LispObject result = new Cons(Lisp.NIL);
    LispObject tail = result;
    for (;;)
      {
        if (list2 == Lisp.NIL)
          break;
        LispObject oldTail = tail;
        // A new closure sharing ctx is made from the template for each spec and called with that
        // spec. For a spec (:NAME A :READERS (GET-A)) it produces one direct slot definition.
        tail = new Cons(thread.execute(Lisp.makeCompiledClosure(MAKE_DIRECT_SLOT_DEFINITION_CLOSURE,
                                                                ctx),
                                       list2.car()));
        thread._values = null;
        ((Cons)oldTail).setCdr(tail);
        list2 = list2.cdr();
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
    thread._values = null;
    LispObject directSlots = result.cdr();
    LispObject fifth = ctx[0].value;
    thread.execute(CLASS_DIRECT_SLOTS.getSymbolSetfFunctionOrDie(),
                   directSlots,
                   fifth);
    thread._values = null;
    LispObject list3 = directSlots;
    // Accessor methods are added only after the slot list is stored on the class. Example: a slot
    // whose readers are (GET-A) and writers are ((SETF GET-A)) gets one ADD-READER-METHOD and one
    // ADD-WRITER-METHOD call. Each call is passed the class, the accessor name and the slot
    // definition.
    for (;;)
      {
        if (list3.endp())
          break;
        LispObject sd = list3.car();
        list3 = list3.cdr();
        LispObject list4 = thread.execute(SLOT_DEFINITION_READERS, sd);
        thread._values = null;
        for (;;)
          {
            if (list4.endp())
              break;
            LispObject reader = list4.car();
            list4 = list4.cdr();
            thread.execute(ADD_READER_METHOD, ctx[0].value, reader, sd);
            thread._values = null;
            if (Lisp.interrupted)
              Lisp.handleInterrupt();
          }
        LispObject list5 = thread.execute(SLOT_DEFINITION_WRITERS, sd);
        thread._values = null;
        for (;;)
          {
            if (list5.endp())
              break;
            LispObject writer = list5.car();
            list5 = list5.cdr();
            thread.execute(ADD_WRITER_METHOD, ctx[0].value, writer, sd);
            thread._values = null;
            if (Lisp.interrupted)
              Lisp.handleInterrupt();
          }
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
    LispObject seventh = ctx[0].value;
    thread.execute(CLASS_DIRECT_DEFAULT_INITARGS.getSymbolSetfFunctionOrDie(),
                   args[3],
                   seventh);
    // Runs after every direct property has been stored on the class.
    thread.execute(MAYBE_FINALIZE_CLASS_SUBTREE, ctx[0].value);
    thread._values = null;
    // setValues with no arguments returns zero values.
    return thread.setValues();
  }

  public clos_108()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DIRECT-SUPERCLASSES")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DIRECT-SLOTS")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DIRECT-DEFAULT-INITARGS"))
                                   },
                                   true, true, null));
  }

  private clos_108(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol CANONICALIZE_DIRECT_SUPERCLASS_LIST = Lisp.internInPackage("CANONICALIZE-DIRECT-SUPERCLASS-LIST", "MOP");

  static final Symbol CLASS_DIRECT_SUPERCLASSES = Symbol.CLASS_DIRECT_SUPERCLASSES;

  static final Symbol ADD_DIRECT_SUBCLASS = Lisp.internInPackage("ADD-DIRECT-SUBCLASS", "MOP");

  static final Symbol CLASS_DIRECT_SLOTS = Symbol.CLASS_DIRECT_SLOTS;

  static final Symbol SLOT_DEFINITION_READERS = Lisp.internInPackage("SLOT-DEFINITION-READERS", "MOP");

  static final Symbol ADD_READER_METHOD = Lisp.internInPackage("ADD-READER-METHOD", "MOP");

  static final Symbol SLOT_DEFINITION_WRITERS = Lisp.internInPackage("SLOT-DEFINITION-WRITERS", "MOP");

  static final Symbol ADD_WRITER_METHOD = Lisp.internInPackage("ADD-WRITER-METHOD", "MOP");

  static final Symbol CLASS_DIRECT_DEFAULT_INITARGS = Lisp.internInPackage("CLASS-DIRECT-DEFAULT-INITARGS", "MOP");

  static final Symbol MAYBE_FINALIZE_CLASS_SUBTREE = Lisp.internInPackage("MAYBE-FINALIZE-CLASS-SUBTREE", "MOP");

  // Template for the per-slot closure that builds direct slot definitions.
  static final LispObject MAKE_DIRECT_SLOT_DEFINITION_CLOSURE = new clos_109();
}
