/*
 * Keyword-argument constructor for the VARIABLE-INFO structure. Execute turns the call's
 * keyword/value pairs into a positional array, using the processor built in the public
 * constructor. If the caller left out COMPILAND, it fills that value from the dynamic variable
 * JVM::*CURRENT-COMPILAND*, then passes a list of twenty-one slot values to
 * SYSTEM::%MAKE-STRUCTURE. The order of that list fixes the slot numbers, so NAME lands in slot 0
 * and INITFORM in slot 1, the indexes the VARIABLE-NAME and VARIABLE-INITFORM readers rely on. The
 * processor must be linked back to this closure before the first call.
 */
package org.jallelix.lisp;

// ============================================================================

// DEFSTRUCT VARIABLE-INFO
public final class jvm_160 extends CompiledClosure
{
  /**
   * Interned once at class initialization, but its value is looked up on each call, so each call
   * sees whatever binding is current on the calling thread.
   */
  static final Symbol CURRENT_COMPILAND_SYMBOL =
    Lisp.internInPackage("*CURRENT-COMPILAND*", "JVM");

  static final Symbol MAKE_STRUCTURE_SYMBOL;
  static final Symbol VARIABLE_INFO_SYMBOL;
  static final Symbol LIST_SYMBOL;
  static {
    // Symbols are interned in the static initializer so the per-call path only reads fields.
    MAKE_STRUCTURE_SYMBOL = Lisp.internInPackage("%MAKE-STRUCTURE", "SYSTEM");
    VARIABLE_INFO_SYMBOL = Lisp.internInPackage("VARIABLE-INFO", "JVM");
    LIST_SYMBOL = Symbol.LIST;
  }

  /**
   * Returns whatever %MAKE-STRUCTURE gives for the type VARIABLE-INFO and the slot list. Adding,
   * removing or reordering entries in that list shifts every later slot index and breaks accessors
   * that read fixed positions.
   */
  @Override
  public final LispObject execute(LispObject[] args)
  {
    // After processing, indexes 0 to 17 hold the first eighteen keywords in declaration order, 18
    // holds COMPILAND, 19 its supplied-p flag and 20 BLOCK. Keywords left out get the defaults
    // given in the constructor.
    args = processArgs(args, null);
    LispThread _thread_ = LispThread.currentThread();
    // Get value from array.
    LispObject compiland = args[19]; // Supplied-p parameter.
    // Tests whether COMPILAND was passed at all, not its value. A call with :COMPILAND NIL stores
    // NIL, while a call without it stores the current *CURRENT-COMPILAND*.
    if (compiland != Lisp.NIL) {
      compiland = args[18]; // COMPILAND
    }
    else {
      // Reference to special variable.
      final Symbol CURRENT_COMPILAND_SYMBOL =
        jvm_160.CURRENT_COMPILAND_SYMBOL;
      // Read at call time, not load time, so structures made inside a dynamic rebinding of the
      // special pick up that binding.
      compiland = CURRENT_COMPILAND_SYMBOL.symbolValue(_thread_);
    }
    // Reference to static final variable.
    final Symbol MAKE_STRUCTURE_SYMBOL = jvm_160.MAKE_STRUCTURE_SYMBOL;
    // Reference to static final variable.
    final Symbol VARIABLE_INFO_SYMBOL = jvm_160.VARIABLE_INFO_SYMBOL;
    // Reference to static final variable.
    final Symbol LIST_SYMBOL = jvm_160.LIST_SYMBOL;
    // Make call.
    return _thread_.execute(
      MAKE_STRUCTURE_SYMBOL, // %make-structure
      VARIABLE_INFO_SYMBOL, // variable-info
      _thread_.execute(
        LIST_SYMBOL, // List.
        new LispObject[]{
        args[0], // NAME
        args[1], // INITFORM
        args[2], // DECLARED-TYPE
        args[3], // DERIVED-TYPE
        args[4], // IGNORE-P
        args[5], // IGNORABLE-P
        args[6], // REPRESENTATION
        args[7], // SPECIAL-P
        args[8], // REGISTER
        args[9], // BINDING-REGISTER
        args[10], // INDEX
        args[11], // CLOSURE-INDEX
        args[12], // ENVIRONMENT
        args[13], // READS
        args[14], // WRITES
        args[15], // REFERENCES
        args[16], // REFERENCES-ALLOWED-P
        args[17], // USED-NON-LOCALLY-P
        compiland, // compiland
        args[20]})); // BLOCK
  }

  public jvm_160()
  {
    // Declares no required or optional parameters and twenty keywords. DECLARED-TYPE and
    // DERIVED-TYPE default to :NONE, READS and WRITES to 0, REFERENCES-ALLOWED-P to T and the rest
    // to NIL. COMPILAND is the only keyword built with true as its first argument, which pairs
    // with the extra supplied-p slot that execute reads at index 19.
    this(new ArgumentListProcessor(null, 0, // fixedArgsCount
                                    new ArgumentListProcessor.OptionalParam[]{// optionalParams
                                    },
                                    new ArgumentListProcessor.KeywordParam[]{// keywordParams
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("NAME")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("INITFORM")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString(":NONE"), 
                                                       Lisp.internKeyword("DECLARED-TYPE")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString(":NONE"), 
                                                       Lisp.internKeyword("DERIVED-TYPE")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("IGNORE-P")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("IGNORABLE-P")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("REPRESENTATION")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("SPECIAL-P")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("REGISTER")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("BINDING-REGISTER")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("INDEX")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("CLOSURE-INDEX")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("ENVIRONMENT")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), 
                                                       Lisp.internKeyword("READS")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), 
                                                       Lisp.internKeyword("WRITES")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("REFERENCES")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("T"), 
                                                       Lisp.internKeyword("REFERENCES-ALLOWED-P")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("USED-NON-LOCALLY-P")),
                                      new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, 
                                                       Lisp.internKeyword("COMPILAND")),
                                      new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, 
                                                       Lisp.internKeyword("BLOCK")),
                                    },
                                    true,
                                    false,
                                    null));
  }

  private jvm_160(ArgumentListProcessor processor)
  {
    // The processor is created before this closure exists, so the back-reference can only be set
    // after the superclass constructor returns.
    super(processor);
    // The processor refers back to this closure.
    processor.setFunction(this);
  }
}
