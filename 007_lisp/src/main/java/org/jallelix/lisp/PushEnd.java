/*
 * X is the whole (PUSH-END place value) form and Y the environment; exactly two arguments are
 * accepted. For a variable L, (push-end l 3) gives (LET* ((store (APPEND1 L 3))) (SETQ L store)),
 * where store is the fresh store symbol.
 */
package org.jallelix.lisp;

// Expander for the PUSH-END macro: binds the temporaries of the place's
// setf expansion in a LET*, binds the store variable to
// (APPEND1 getter x) after them and ends with the setter form.
public final class PushEnd extends CompiledPrimitive
{
  static final Symbol LET_STAR = Symbol.LET_STAR;
  static final Symbol APPEND1
    = Lisp.internInPackage("APPEND1", "FCDB");
  static final Symbol GET_SETF_EXPANSION
    = Symbol.GET_SETF_EXPANSION;
  static final LispInteger TWO = Fixnum.constants[2];
  static final LispObject LAMBDA_LIST
    = Lisp.readObjectFromString("(#8? X &ENVIRONMENT #9?)");
  static final Symbol PUSH_END
    = Lisp.internInPackage("PUSH-END", "FCDB");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol ARG_COUNT_ERROR
    = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol LENGTH = Symbol.LENGTH;
  @Override
public final LispObject execute(LispObject x,LispObject y) {	  final LispThread thread = LispThread.currentThread();;
if(((Fixnum) thread.execute(LENGTH,x.cdr())).value!=2) thread.execute(ARG_COUNT_ERROR,DEFMACRO,PUSH_END,x.cdr(),LAMBDA_LIST,TWO,TWO);
LispObject temp2;
LispObject self2 = ((LispObject)x.cadr());
LispObject temp4;
LispObject temp5;
LispObject temp6;
LispObject temp3;
LispObject temp7;
LispObject bindings = Lisp.NIL;
LispObject thing1 = ((LispObject)x.cdr().cadr());
LispObject temp1; thread._values=null; LispObject ret= thread.execute(GET_SETF_EXPANSION,self2,y);
LispObject[] thread2=thread._values;
// Falls back to getValues when the call left fewer than five recorded values.
if(thread2 == null || thread2.length<5)thread2=thread.getValues(ret,5);
temp2=thread2[0];
temp3=thread2[1];
temp4=thread2[2];
temp5=thread2[3];
temp6=thread2[4];
 thread._values=null;
if (Lisp.interrupted) Lisp.handleInterrupt();
// Walks the temporaries and their value forms in step and pushes each (temp form) pair on the
// front, so bindings ends up reversed.
for(temp7=temp2,temp1=temp3;!(temp7==Lisp.NIL); temp7=temp7.cdr(), temp1=temp1.cdr()) {
if (Lisp.interrupted) Lisp.handleInterrupt();
bindings=new Cons(new Cons(((LispObject)temp7.car()),new Cons(((LispObject)temp1.car()))),bindings);
}
thread._values=null;
// The store binding is pushed last so that nreverse places it after every temporary. Only the
// first store variable is bound.
temp7=new Cons(new Cons(((LispObject)temp4.car()),new Cons(new Cons(APPEND1,new Cons(temp6,new Cons(thing1))))),bindings);
return ((LispObject)new Cons(LET_STAR,new Cons(temp7.nreverse(),new Cons(temp5))));
}
public PushEnd () { super(Lisp.NIL, Lisp.readObjectFromString("(#6? #7?)")); }
}
