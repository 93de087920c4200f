/*
 * Joins the printed forms of VALS into one string, with SEP printed between neighbours, or returns
 * the empty string when VALS is NIL. The first element is printed straight to a string output
 * stream. Each later element goes through a PrSeparatedItem closure that shares the SEP and stream
 * bindings. For SEP ", " and VALS (1 2 3) the result is "1, 2, 3".
 */
package org.jallelix.lisp;

// (defun pr-separated (sep vals)
//   (if vals
//     (with-output-to-string (s)
//       (flet ((printer (item)
//                       (princ sep s)
//                       (princ item s)))
//         (princ (car vals) s)
//         (dolist (val (cdr vals))
//           (printer val))))
//     ""))
public final class PrSeparated extends CompiledPrimitive
{
  static final Symbol MAKE_STRING_OUTPUT_STREAM
    = Symbol.MAKE_STRING_OUTPUT_STREAM;
  static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;
  static final Symbol CHARACTER = Symbol.CHARACTER;
  static final Symbol PRINC = Symbol.PRINC;
  static final Symbol CLOSE = Symbol.CLOSE;
  static final Symbol GET_OUTPUT_STREAM_STRING
    = Symbol.GET_OUTPUT_STREAM_STRING;
  static final AbstractString EMPTY_STRING = new SimpleString("");
  static final LispObject PRINT_ITEM = new PrSeparatedItem();
  @Override
public final LispObject execute(LispObject sep,LispObject vals) {	  final LispThread thread = LispThread.currentThread();;
{
LispObject temp1;
LispObject[] temp2;
ClosureBinding sep_binding;
ClosureBinding s_binding;
sep_binding=new ClosureBinding(sep);
s_binding=new ClosureBinding(null);
if (vals != Lisp.NIL)
{
s_binding.value=thread.execute(MAKE_STRING_OUTPUT_STREAM,ELEMENT_TYPE,CHARACTER);
 thread._values=null;
final SpecialBindingsMark temp3=thread.markSpecialBindings();;
try {
 thread.execute(PRINC,vals.car(),s_binding.value);
LispObject temp5; for(temp5=vals.cdr();!(temp5==Lisp.NIL);temp5=temp5.cdr()) {   
// A fresh binding array is built for each element in the order sep, then stream, because
// PrSeparatedItem reads slot 0 as the separator and slot 1 as the stream.
CompiledClosure temp9 = (CompiledClosure) PRINT_ITEM;
ClosureBinding[] temp10 = new ClosureBinding[2];
System.arraycopy(new ClosureBinding[]{sep_binding,s_binding},0,temp10,0,2);
thread.execute(Lisp.makeCompiledClosure(temp9,temp10),temp5.car());
 thread._values=null;
if (Lisp.interrupted) Lisp.handleInterrupt();
} thread._values=null;
 } catch (Throwable e) {
temp2 = thread._values;
 thread.resetSpecialBindings(temp3);
thread.execute(CLOSE,s_binding.value);
thread._values=temp2;
throw e;
}
 thread.execute(CLOSE,s_binding.value);
temp1=thread.execute(GET_OUTPUT_STREAM_STRING,s_binding.value);
}
else
temp1=EMPTY_STRING;
return temp1;
          }
}
public PrSeparated () { super(Lisp.internInPackage("PR-SEPARATED", "FCDB"), Lisp.readObjectFromString("(SEP VALS)")); }
}
