/*
 * Expands an AIF form into (LET ((IT test)) (IF IT then else)), so the then and else forms can
 * read the test's value through IT. It first checks that two or three arguments follow the
 * operator. It evaluates none of the forms and only builds the list.
 */
package org.jallelix.lisp;

// from:
//
// (defmacro aif (test-form then-form &optional else-form)
//   `(let ((it ,test-form)) (if it ,then-form ,else-form)))
public final class Aif extends CompiledPrimitive
{
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol LET = Symbol.LET;
  static final LispInteger THREE = Fixnum.constants[3];
  static final Symbol IF = Symbol.IF;
  static final LispObject LAMBDA_LIST
    = Lisp.readObjectFromString("(TEST-FORM THEN-FORM &OPTIONAL ELSE-FORM)");
  static final Symbol IT
    = Lisp.internInPackage("IT", "FCDB");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol AIF
    = Lisp.internInPackage("AIF", "FCDB");
  static final Symbol ARG_COUNT_ERROR
    = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol LENGTH = Symbol.LENGTH;
  @Override
public final LispObject execute(LispObject m,LispObject env) {	  final LispThread thread = LispThread.currentThread();;
{
int nargs=((Fixnum) thread.execute(LENGTH,m.cdr())).value;
if(!((2 <= nargs) && (nargs <= 3))) thread.execute(ARG_COUNT_ERROR,DEFMACRO,AIF,m.cdr(),LAMBDA_LIST,TWO,THREE);
LispObject temp2;
LispObject temp3;
LispObject test_form4 = ((LispObject)m.cadr());
LispObject then_form7 = ((LispObject)m.cdr().cadr());
LispObject temp8;
// The else form is used only when a third argument exists. With two arguments the IF gets NIL, so
// (aif x y) expands to (LET ((IT X)) (IF IT Y NIL)).
LispObject else_form9 = ((LispObject)((m.cdr().cdr().cdr())!=Lisp.NIL ? m.cdr().cdr().cadr() : Lisp.NIL));
temp3=new Cons(IT,new Cons(test_form4));
temp2=new Cons(temp3);
temp8=new Cons(else_form9);
temp8=new Cons(then_form7,temp8);
temp3=new Cons(IF,new Cons(IT,temp8));
temp3=new Cons(temp3);
return ((LispObject)new Cons(LET,new Cons(temp2,temp3)));
          }
}
public Aif () { super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)")); }
}
