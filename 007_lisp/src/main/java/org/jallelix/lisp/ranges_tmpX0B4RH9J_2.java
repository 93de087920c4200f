/*
 * Implements REC over a list of version nodes VS and a LOOKUP. A non-list or one-element list is
 * returned as it is. Otherwise each element after the first is processed recursively with the same
 * LOOKUP. When exactly one processed element results, SOME-VERSION-EXISTS-P is asked about the
 * bounds just past the first node and just before that element. A NIL answer joins the two with
 * MERGE-NODES; in every other case the first node is consed back onto the processed rest.
 */
package org.jallelix.lisp;

public final class ranges_tmpX0B4RH9J_2 extends CompiledPrimitive
{
  static final Symbol RCURRY = Lisp.internInPackage("RCURRY", "FCDB");

  static final Symbol SOME_VERSION_EXISTS_P
    = Lisp.internInPackage("SOME-VERSION-EXISTS-P", "FCDB");

  static final Symbol RANGE_MAX = Lisp.internInPackage("RANGE-MAX",
                                                                  "FCDB");

  static final Symbol RANGE_MIN = Lisp.internInPackage("RANGE-MIN",
                                                                  "FCDB");

  static final Symbol CAAR = Symbol.CAAR;

  static final Symbol MERGE_NODES
    = Lisp.internInPackage("MERGE-NODES", "FCDB");

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1)
  {
    LispThread thread = LispThread.currentThread();
    LispObject temp;
    if (!(arg0 instanceof Cons)
        || ((Cons)arg0).cdr() == Lisp.NIL)
      temp = arg0;
    else
      {
        temp = ((Cons)arg0).cdr();
        // Dummy head cell: results are appended at tail, and the real list starts at its cdr.
        LispObject result = new Cons(Lisp.NIL);
        LispObject tail = result;
        LispObject v;
        // Recurse on every element after the first, with LOOKUP curried in.
        while (temp != Lisp.NIL)
          {
            v = temp.car();
            {
              LispObject toFunction = this;
              LispObject arg = arg1;
              LispObject temp2
                = thread.execute(RCURRY, toFunction, arg);
              thread._values = null;
              v = new Cons(thread.execute(temp2, v));
            }
            thread._values = null;
            ((Cons)tail).setCdr(v);
            tail = v;
            temp = ((Cons)temp).cdr();
            if (Lisp.interrupted)
              Lisp.handleInterrupt();
          }
        thread._values = null;
        temp = result.cdr();
        // The merge check runs only when VS had exactly two elements, since the processed rest
        // then has one element.
        if (temp.cdr() == Lisp.NIL)
          {
            Symbol fun = SOME_VERSION_EXISTS_P;
            temp = ((Cons)arg0).car();
            LispObject arg2 = thread.execute(RANGE_MAX, temp);
            thread._values = null;
            // Lower end of the check: one past RANGE-MAX of the first node.
            LispObject arg3 = arg2.incr();
            temp = result.cdr();
            // Upper end: the next element itself if it is an atom, otherwise RANGE-MIN of that
            // element's car, minus one. With RANGE-MAX 4 and a next element 7, the check is made
            // for 5 and 6.
            if (!(((Cons)temp).car() instanceof Cons))
              arg2 = ((Cons)temp).car();
            else
              {
                arg2 = thread.execute(RANGE_MIN, thread.execute(CAAR, result.cdr()));
              }
            thread._values = null;
            arg2 = arg2.subtract(1);
            LispObject arg = arg1;
            arg2 = thread.execute(fun, arg3, arg2, arg);
            thread._values = null;
            // NIL from SOME-VERSION-EXISTS-P merges the first node with the processed second
            // element, and the merged result is returned.
            if (arg2 == Lisp.NIL)
              {
                Symbol fun2 = MERGE_NODES;
                LispObject arg4 = ((Cons)arg0).car();
                temp = result.cdr();
                arg3
                  = ((Cons)temp).car();

                return thread.execute(fun2, arg4, arg3);
              }
          }
        {
          // Otherwise the first node is put back in front of the processed rest.
          LispObject arg2 = ((Cons)arg0).car();
          temp = result.cdr();

          temp = new Cons(arg2, temp);
        }
      }
    return temp;
  }

  public ranges_tmpX0B4RH9J_2()
  {
    super(Lisp.internInPackage("REC", "FCDB"),
          Lisp.readObjectFromString("(VS LOOKUP)"));
  }
}
