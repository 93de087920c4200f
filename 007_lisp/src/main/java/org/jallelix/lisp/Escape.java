package org.jallelix.lisp;

// from:
//
// (defun escape (str chars esc)
//   (let ((result (make-string
//                  (+ (length str)
//                     (count-if (rcurry #'find chars) str)))) (j 0))
//     (dotimes (i (length str))
//       (let ((ch (char str i)))
//         (when (find ch chars) (setf (char result j) esc) (incf j))
//         (setf (char result j) ch) (incf j)))
//     result))
public final class Escape extends CompiledPrimitive
{
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol MAKE_STRING = Symbol.MAKE_STRING;
  static final Symbol COUNT_IF = Symbol.COUNT_IF;
  static final Symbol RCURRY
    = Lisp.internInPackage("RCURRY", "FCDB");
  static final Symbol FIND = Symbol.FIND;
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol CHAR = Symbol.CHAR;
  static final Symbol LIST_FIND_STAR
    = Lisp.internInPackage("LIST-FIND*", "SYSTEM");
  static final Symbol VECTOR_FIND_STAR
    = Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");
  static final Symbol SET_CHAR = Symbol.SET_CHAR;
  
  @Override
public final LispObject execute(LispObject str,LispObject chars,LispObject esc) {	  final LispThread thread = LispThread.currentThread();;
LispObject j;
LispObject ret;
LispObject temp1;
LispObject i;
LispObject ch;
// The input length is read once and serves as the loop bound.
int temp2=((Fixnum) thread.execute(LENGTH,str)).value;
// The result length is the input length plus one slot per character that needs escaping. With str
// "a,b" and chars "," that is 3 + 1 = 4.
temp1=thread.execute(MAKE_STRING,thread.execute(COUNT_IF,thread.execute(RCURRY,FIND.getSymbolFunctionOrDie(),chars),str).add(temp2));
 thread._values=null;
ret=temp1;
temp1=ZERO;
 thread._values=null;
// j indexes the result and i indexes the input. j never falls behind i, and after the loop j
// equals the result length.
j=temp1;
 i=ZERO; 
if (Lisp.interrupted) Lisp.handleInterrupt();
while(i.isLessThan(temp2))
{
if (Lisp.interrupted) Lisp.handleInterrupt();
{
temp1=thread.execute(CHAR,str,i);
 ch=temp1;
// The lookup is picked by sequence type and searches all of chars, from 0 to its length.
temp1= ((chars.listp()) ? thread.execute(LIST_FIND_STAR,ch,chars,Lisp.NIL,Lisp.NIL,Lisp.NIL,ZERO,((LispObject)thread.execute(LENGTH,chars)),Lisp.NIL) : thread.execute(VECTOR_FIND_STAR,ch,chars,Lisp.NIL,Lisp.NIL,Lisp.NIL,ZERO,((LispObject)thread.execute(LENGTH,chars)),Lisp.NIL));
if (temp1 != Lisp.NIL)
{
// The escape character is written just before the matching character, and each write moves j
// forward by one.
thread.execute(SET_CHAR,ret,j,esc);
temp1=j.incr();
 thread._values=null;
j=temp1;
}
thread.execute(SET_CHAR,ret,j,ch);
temp1=j.incr();
 thread._values=null;
j=temp1;
}
temp1 = i.incr();
 thread._values=null;
            i = temp1;
          }
thread._values=null;
return ret;
}
public Escape () { super(Lisp.internInPackage("ESCAPE", "FCDB"), Lisp.readObjectFromString("(STR CHARS ESC)")); }
}
