/*
 * Defines COPY-HASH-TABLE, which makes a new table with the same test as H. It then walks H with
 * MAPHASH, and a wispym_tmpMQ60C4CQ_32 closure puts each entry into the new table.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_31
extends CompiledPrimitive
{
  static final Symbol MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;
  static final Symbol TEST_KEYWORD_ARG = Keyword.TEST;
  static final Symbol HASH_TABLE_TEST = Symbol.HASH_TABLE_TEST;
  static final Symbol MAPHASH = Symbol.MAPHASH;
  static final LispObject PUT_CLOSURE;

  public final LispObject execute(final LispObject first)
  {
    final LispThread thread = LispThread.currentThread();
    // The binding array exists before the table does; its slot is replaced once the table is made,
    // before the closure captures the array.
    final ClosureBinding[] result = new ClosureBinding[] { new ClosureBinding(null) };
    // Only the test is carried over: a table made with EQUAL gives an EQUAL copy, and no other
    // creation options are passed.
    final LispObject test = thread.execute(HASH_TABLE_TEST, first);
    thread._values = null;
    result[0] = new ClosureBinding(thread.execute(MAKE_HASH_TABLE, TEST_KEYWORD_ARG, test));
    thread.execute(MAPHASH, Lisp.makeCompiledClosure((CompiledClosure) PUT_CLOSURE, result), first);
    thread._values = null;
    // Keys and values are stored as the same objects, so mutable values are shared between H and
    // the copy.
    return result[0].value;
  }

  public wispym_tmpMQ60C4CQ_31()
  {
    super(internInPackage("COPY-HASH-TABLE", "FCDB"), readObjectFromString("(H)"));
  }

  static
  {
    PUT_CLOSURE = new wispym_tmpMQ60C4CQ_32();
  }
}
