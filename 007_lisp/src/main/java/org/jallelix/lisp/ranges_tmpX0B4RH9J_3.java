/*
 * Implements MAKE-VERSION-LOOKUP: walks VERSIONS with an explicit work list and returns a
 * two-element list of an EQL hash table and a list of conses. Each atom reached is stored in the
 * table with value T. Each cons found in first position of a node is pushed onto the second
 * element, so these conses appear in reverse order of discovery. For (1 (2 3) ((4 . 6) 7)), the
 * table holds 1, 2, 3 and 7, and the list is ((4 . 6)).
 */
package org.jallelix.lisp;

public final class ranges_tmpX0B4RH9J_3 extends CompiledPrimitive
{
  static final Symbol MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;

  static final Symbol PUTHASH = Symbol.PUTHASH;

  static final Symbol SET_CADR
    = Lisp.internInPackage("%SET-CADR", "SYSTEM");

  static final Symbol APPEND = Symbol.APPEND;

  @Override
  public final LispObject execute(LispObject arg0)
  {
    LispThread thread = LispThread.currentThread();
    LispObject todo = new Cons(arg0);
    LispObject temp = new Cons(thread.execute(MAKE_HASH_TABLE), new Cons(Lisp.NIL));
    LispObject lookup = temp;
    LispObject v;
    LispObject rest;
    LispObject toplevel;
    LispObject node;
    if (Lisp.interrupted)
      Lisp.handleInterrupt();
    while (todo != Lisp.NIL)
      {
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
        temp = todo.car();
        rest = todo.cdr();
        toplevel = temp;
        // A bare atom is wrapped in a one-element list so it is handled like a node with no tail.
        if (!(toplevel instanceof Cons))
          node = new Cons(toplevel);
        else
          node = toplevel;
        // Atoms go into the hash table, conses are pushed onto the second element.
        if (!(((Cons)node).car() instanceof Cons))
          {
            Symbol fun = PUTHASH;
            LispObject arg2 = ((Cons)node).car();
            LispObject arg1 = ((Cons)lookup).car();
            LispObject arg3 = Lisp.T;
            thread.execute(fun, arg2, arg1, arg3);
          }
        else
          {
            {
              Symbol fun = SET_CADR;
              LispObject arg1 = lookup;
              LispObject arg2 = ((Cons)node).car();

              arg2 = new Cons(arg2, ((Cons)lookup).cadr());
              thread.execute(fun, arg1, arg2);
            }
          }
        thread._values = null;
        Symbol fun = APPEND;
        LispObject arg1 = ((Cons)node).cdr();
        v = rest;
        // The rest of the node is placed before the remaining work, so traversal is depth-first;
        // APPEND copies that tail and leaves VERSIONS unmodified.
        todo = thread.execute(fun, arg1, v);
      }
    thread._values = null;
    return lookup;
  }

  public ranges_tmpX0B4RH9J_3()
  {
    super(Lisp.internInPackage("MAKE-VERSION-LOOKUP", "FCDB"),
          Lisp.readObjectFromString("(VERSIONS)"));
  }
}
