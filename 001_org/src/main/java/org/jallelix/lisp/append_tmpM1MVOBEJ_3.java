/*
 * Registers a stream class through MOP's ENSURE-CLASS, taking its superclass list from
 * canonicalizing the one-element list that names FUNDAMENTAL-BINARY-OUTPUT-STREAM. Each direct
 * slot is passed as a property list that begins with :NAME, and the three slots with an initform
 * also carry an init function built ahead of time. The slot names are interned in FCFS. These are
 * the same symbols the chunk-writing and committing closures read and update, so renaming one here
 * breaks those slot accesses.
 */
package org.jallelix.lisp;

// Defines the class FC-APPEND-STREAM.
public final class append_tmpM1MVOBEJ_3 extends CompiledPrimitive
{
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject superclasses =
      thread.execute(CANONICALIZE_DIRECT_SUPERCLASSES, SUPERCLASS_SPEC);
    // The slots are listed in the order BRANCH, CONTENT-SIZE, ROOT-HASH and F-META. The first
    // three are built by LIST as (:NAME n :INITFORM form :INITFUNCTION f), and the last is consed
    // directly as (:NAME F-META :INITARGS (:F-META)).
    final Cons directSlots = new Cons(thread.execute(LIST,
                                                     NAME_KEYWORD,
                                                     BRANCH,
                                                     INITFORM,
                                                     Lisp.NIL,
                                                     INITFUNCTION,
                                                     BRANCH_INIT_FUNCTION),
                                      new Cons(thread.execute(LIST,
                                                              NAME_KEYWORD,
                                                              CONTENT_SIZE,
                                                              INITFORM,
                                                              ZERO,
                                                              INITFUNCTION,
                                                              CONTENT_SIZE_INIT_FUNCTION),
                                               new Cons(thread.execute(LIST,
                                                                       NAME_KEYWORD,
                                                                       ROOT_HASH,
                                                                       INITFORM,
                                                                       Lisp.NIL,
                                                                       INITFUNCTION,
                                                                       ROOT_HASH_INIT_FUNCTION),
                                                        new Cons(new Cons(NAME_KEYWORD,
                                                                          new Cons(F_META,
                                                                                   new Cons(INITARGS,
                                                                                            new Cons(F_META_INITARGS))))))));
    thread._values = null;
    return thread.execute(ENSURE_CLASS,
                          FC_APPEND_STREAM,
                          DIRECT_SUPERCLASSES,
                          superclasses,
                          DIRECT_SLOTS,
                          directSlots);
  }
  
  static final Symbol ENSURE_CLASS = Lisp.internInPackage("ENSURE-CLASS",
                                                          "MOP");
  
  static final Symbol FC_APPEND_STREAM = Lisp.internInPackage("FC-APPEND-STREAM",
                                                              "FCFS");
  
  static final Symbol DIRECT_SUPERCLASSES = Keyword.DIRECT_SUPERCLASSES;
  
  static final Symbol CANONICALIZE_DIRECT_SUPERCLASSES = Lisp.internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES",
                                                                              "MOP");
  
  /**
   * The list is read once, when this class loads, and CANONICALIZE-DIRECT-SUPERCLASSES receives it
   * afresh on each call.
   */
  static final LispObject SUPERCLASS_SPEC = Lisp.readObjectFromString("(FUNDAMENTAL-BINARY-OUTPUT-STREAM)");
  
  static final Symbol DIRECT_SLOTS = Lisp.internKeyword("DIRECT-SLOTS");
  
  static final Symbol LIST = Symbol.LIST;
  
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  
  static final Symbol BRANCH = Lisp.internInPackage("BRANCH", "FCFS");
  
  static final Symbol INITFORM = Lisp.internKeyword("INITFORM");
  
  static final Symbol INITFUNCTION = Lisp.internKeyword("INITFUNCTION");
  
  static final LispObject BRANCH_INIT_FUNCTION;
  
  static final Symbol CONTENT_SIZE = Lisp.internInPackage("CONTENT-SIZE",
                                                          "FCFS");
  
  /**
   * CONTENT-SIZE starts at 0, which gives the chunk-writing code a number to add each written
   * length to.
   */
  static final LispInteger ZERO = Fixnum.constants[0];
  
  static final LispObject CONTENT_SIZE_INIT_FUNCTION;
  
  static final Symbol ROOT_HASH = Lisp.internInPackage("ROOT-HASH", "FCFS");
  
  static final LispObject ROOT_HASH_INIT_FUNCTION;
  
  static final Symbol F_META = Lisp.internInPackage("F-META", "FCFS");
  
  static final Symbol INITARGS = Lisp.internKeyword("INITARGS");
  
  /**
   * F-META has no initform or init function, so it is filled only from the :F-META initarg and
   * stays unbound when that initarg is omitted.
   */
  static final LispObject F_META_INITARGS = Lisp.readObjectFromString("(:F-META)");
  
  public append_tmpM1MVOBEJ_3()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
  
  /**
   * The three init function objects are made once, when this class loads, and every call shares
   * them instead of building new ones.
   */
  static
  {
    ROOT_HASH_INIT_FUNCTION = new append_tmpM1MVOBEJ_6();
    CONTENT_SIZE_INIT_FUNCTION = new append_tmpM1MVOBEJ_5();
    BRANCH_INIT_FUNCTION = new append_tmpM1MVOBEJ_4();
  }
}
