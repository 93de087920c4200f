package org.jallelix.lisp;

// (defun range (n)
//   (reverse (rec (1- n))))
public final class Range extends CompiledPrimitive
{
  static final LispObject REC = new RecHelper();
  @Override
public final LispObject execute(LispObject n) {	  final LispThread thread = LispThread.currentThread();;
{
LispObject temp1;
// Rec counts down from n-1 to 0, and reverse turns that into (0 ... n-1). For n = 3 the result is
// (0 1 2). For n = 0 the result is the empty list.
if (n.zerop()) { thread._values=null; return Lisp.NIL; }
temp1=REC.execute(n.subtract(1));
 thread._values=null;
return temp1.reverse();
          }
}
public Range () { super(Lisp.internInPackage("RANGE", "FCDB"), Lisp.readObjectFromString("(N)")); }
}
