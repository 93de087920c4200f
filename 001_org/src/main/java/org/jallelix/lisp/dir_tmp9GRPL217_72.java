/*
 * Top-level form that defines the class NAMED-FC-STREAM through MOP ENSURE-CLASS, with FC-STREAM
 * as its one direct superclass and a single direct slot PATH whose initarg is :PATH. It takes no
 * arguments and returns what ENSURE-CLASS returns.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_72 extends CompiledPrimitive {
  static final Symbol ENSURE_CLASS = Lisp.internInPackage("ENSURE-CLASS", "MOP");
  static final Symbol NAMED_FC_STREAM = Lisp.internInPackage("NAMED-FC-STREAM", "FCFS");
  static final Symbol DIRECT_SUPERCLASSES = Keyword.DIRECT_SUPERCLASSES;
  static final Symbol CANONICALIZE_DIRECT_SUPERCLASSES = Lisp.internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");
  static final LispObject FC_STREAM_SUPERCLASSES =
    Lisp.readObjectFromString("(FC-STREAM)");
  static final Symbol DIRECT_SLOTS = Lisp.internKeyword("DIRECT-SLOTS");
  static final Symbol NAME = Keyword.NAME;
  static final Symbol PATH = Lisp.internInPackage("PATH", "FCFS");
  static final Symbol INITARGS = Lisp.internKeyword("INITARGS");
  static final LispObject PATH_INITARGS =
    Lisp.readObjectFromString("(:PATH)");

  @Override
  public final LispObject execute() {
    // Define class NAMED-FC-STREAM as a subclass of FC-STREAM with a PATH
    // slot initialized through :PATH.
    final LispThread thread = LispThread.currentThread();
    final LispObject superclasses = thread.execute(CANONICALIZE_DIRECT_SUPERCLASSES, FC_STREAM_SUPERCLASSES);
    // Each slot spec is a plist of the form (:NAME PATH :INITARGS (:PATH)), and the outer Cons
    // wraps it in a one-element list, so another slot means another spec in that list.
    final Cons slots = new Cons(new Cons(NAME, new Cons(PATH, new Cons(INITARGS, new Cons(PATH_INITARGS)))), Lisp.NIL);
    thread._values = null;
    return thread.execute(ENSURE_CLASS, NAMED_FC_STREAM, DIRECT_SUPERCLASSES, superclasses, DIRECT_SLOTS, slots);
  }

  public dir_tmp9GRPL217_72() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
