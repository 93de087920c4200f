package org.jallelix.lisp;

// (defun mapply (fn lst)
//   (let ((head (list nil)))
//     (do ((xs lst (cdr xs))
//          (tail head (cdr tail)))
//         ((null xs) (cdr head))
//       (rplacd tail (list (funcall (curry #'apply fn) (car xs)))))))
public final class Mapply extends CompiledPrimitive
{
  static final Symbol CURRY
    = Lisp.internInPackage("CURRY", "FCDB");
  static final Symbol APPLY = Symbol.APPLY;
  
  @Override
public final LispObject execute(LispObject fn,LispObject lst) {	  final LispThread thread = LispThread.currentThread();;
LispObject temp2;
LispObject head;
LispObject xs;
LispObject tail;
// The placeholder head cons means appending needs no empty-list case. The result is everything
// after it.
temp2=new Cons(Lisp.NIL);
 head=temp2;
for(xs=lst,tail=head;;xs=xs.cdr(), tail=tail.cdr())
{
// An empty lst returns NIL.
if(xs==Lisp.NIL) return head.cdr();
{
LispObject temp1;
LispObject temp3;
// A new curried APPLY is built for every element.
temp3=thread.execute(CURRY,APPLY.getSymbolFunctionOrDie(),fn);
 thread._values=null;
// Each element of lst is a full argument list for fn. For example, (mapply #'+ '((1 2) (3 4)))
// gives (3 7).
temp3=new Cons(thread.execute(temp3,xs.car()));
 thread._values=null;
 temp1=temp3;
tail.setCdr(temp1);
} 
if (Lisp.interrupted) Lisp.handleInterrupt();
}
          }
public Mapply () { super(Lisp.internInPackage("MAPPLY", "FCDB"), Lisp.readObjectFromString("(FN LST)")); }
}
