/*
 * Builds a character-class node from a sequence of characters and an optional :NEGATED keyword.
 * The chars argument is coerced to a list and passed to EXPAND-CHAR-CLASS. That result becomes the
 * second element of a two-element list. The list is headed by NCHARCLASS when :NEGATED is non-NIL
 * and by CHARCLASS otherwise. CHARCLASS-NODE-P, CHARCLASS-NODE-NEGATED-P and CHARCLASS-NODE-CHARS
 * read this shape back.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_85 extends CompiledClosure
{

  @Override
  public final LispObject execute(LispObject[] args)
  {
    // va[0] holds the required chars argument and va[1] the :NEGATED value. va[1] is NIL when the
    // keyword is omitted.
    LispObject[] va = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject chars = va[0];
    // Any non-NIL value counts as negated. For example, :NEGATED 1 yields an NCHARCLASS node.
    boolean negated = (va[1] != Lisp.NIL);
    if (negated) {
      // COERCE runs before EXPAND-CHAR-CLASS, so a string such as "abc" reaches it as the list of
      // its characters.
      Cons node = new Cons(NCHARCLASS_CONSTRUCTOR, 
                           new Cons(thread.execute(EXPAND_CHAR_CLASS,
                                                   thread.execute(COERCE, 
                                                                  chars, 
                                                                  LIST)
                                                   ) 
                                    )
                           );
      // The thread's _values field is reset after the nested execute calls and before the node is
      // returned.
      thread._values = null;
      return node;
    }
    // This is the same construction as the negated branch, but with CHARCLASS as the head.
    Cons node = new Cons(CHARCLASS_CONSTRUCTOR, 
                         new Cons(thread.execute(EXPAND_CHAR_CLASS,
                                                 thread.execute(COERCE, 
                                                                chars, 
                                                                LIST)
                                                 ) 
                                  )
                         );
    thread._values = null;
    return node;
  }

	static final Symbol NCHARCLASS_CONSTRUCTOR =
    Lisp.internInPackage("NCHARCLASS", "LISPBUILDER-REGEX");

	static final Symbol CHARCLASS_CONSTRUCTOR =
    Lisp.internInPackage("CHARCLASS", "LISPBUILDER-REGEX");

	static final Symbol EXPAND_CHAR_CLASS =
    Lisp.internInPackage("EXPAND-CHAR-CLASS", "LISPBUILDER-REGEX");

	static final Symbol COERCE = Symbol.COERCE;
  static final Symbol LIST = Symbol.LIST;

  public macs_tmpZQPUMQQ3_85()
  {
    // One required parameter, no optionals, and a single :NEGATED keyword whose default is NIL.
    this(new ArgumentListProcessor(null,
                               1,
                               new ArgumentListProcessor.OptionalParam[0],
                               new ArgumentListProcessor.KeywordParam[] {
			new ArgumentListProcessor.KeywordParam(false,
                         Lisp.NIL,
                         Lisp.internKeyword("NEGATED"))
      },
                               true,
                               false,
                               null));
  }

  // The processor is bound to this function once the function exists.
  private macs_tmpZQPUMQQ3_85(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
