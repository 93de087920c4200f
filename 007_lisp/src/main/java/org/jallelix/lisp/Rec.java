package org.jallelix.lisp;

// (defun rec (m)
//   (if (zerop m) (list 0)
//     (cons m (rec (1- m)))))
public final class Rec extends CompiledPrimitive
{
  static final LispInteger ZERO = Fixnum.constants[0];
  @Override
public final LispObject execute(LispObject m) {
	  // Each step adds one Java frame. For m = 2 the result is (2 1 0), and zero ends the list
	  // with (0).
	  if(!((m).zerop())) return new Cons(m,this.execute(m.subtract(1)));
            else return new Cons(ZERO);
          }
public Rec () { super(Lisp.internInPackage("REC", "FCDB"), Lisp.readObjectFromString("(M)")); }
}
