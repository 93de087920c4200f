/*
 * Keyword constructor for BINDING-NODE structures. It accepts :FORM, :CHILDREN, :COMPILAND,
 * :ENVIRONMENT-REGISTER, :VARS and :FREE-SPECIALS, each defaulting to NIL, and passes them to
 * SYSTEM::MAKE-STRUCTURE in that slot order. :COMPILAND falls back to the dynamic
 * JVM::*CURRENT-COMPILAND* when the caller does not supply it.
 */
package org.jallelix.lisp;

public final class jvm_522 extends CompiledClosure
{
  static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  static final Symbol CURRENT_COMPILAND = Lisp.internInPackage("*CURRENT-COMPILAND*", "JVM");
  static final Symbol BINDING_NODE = Lisp.internInPackage("BINDING-NODE", "JVM");

  @Override
  public LispObject execute(LispObject[] args)
  {
    // Keyword values are stored in declaration order. The :COMPILAND value is at index 2 and its
    // supplied flag at index 3, which shifts :ENVIRONMENT-REGISTER, :VARS and :FREE-SPECIALS to
    // indexes 4, 5 and 6.
    LispObject[] CLOSURE = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    // The code tests the supplied flag rather than the value, so an explicit :COMPILAND NIL stays
    // NIL instead of being replaced by the current compiland.
    LispObject compiland = (CLOSURE[3] != Lisp.NIL) ? CLOSURE[2] : CURRENT_COMPILAND.symbolValue(thread);
    return thread.execute(MAKE_STRUCTURE, BINDING_NODE, CLOSURE[0], CLOSURE[1], compiland, CLOSURE[4], CLOSURE[5], CLOSURE[6]);
  }

  public jvm_522()
  {
    // There are no required or optional parameters. Only the third KeywordParam is created with
    // true, which gives :COMPILAND its extra supplied-flag slot in CLOSURE.
    this(new ArgumentListProcessor(null,
                                   0,
                                   new ArgumentListProcessor.OptionalParam[]
                                   {},
                                   new ArgumentListProcessor.KeywordParam[]
                                   { new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("FORM")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("CHILDREN")),
                                     new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("COMPILAND")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("ENVIRONMENT-REGISTER")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("VARS")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("FREE-SPECIALS"))
                                   },
                                   true,
                                   false,
                                   null));
  }

  private jvm_522(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
