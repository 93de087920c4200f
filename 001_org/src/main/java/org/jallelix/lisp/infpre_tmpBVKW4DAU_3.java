/*
 * Applies SEPARATE-LIST recursively over a tree. Each element is first passed through a closure
 * built from infpre_tmpBVKW4DAU_4 that shares this call's separator and test bindings, so nested
 * lists are separated before their parent; the rebuilt list is then split itself when the
 * separator occurs after its first element.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class infpre_tmpBVKW4DAU_3 extends CompiledPrimitive
{
  public infpre_tmpBVKW4DAU_3()
  {
    super(Lisp.internInPackage("SEPARATE-TREE", "INFPRE"),
           readObjectFromString("(LST SEPARATOR TEST)"));
  }
  
  static final LispObject SEPARATE_TREE_ELEMENT = new infpre_tmpBVKW4DAU_4();
  
  static final Symbol SEPARATE_LIST = Lisp.internInPackage("SEPARATE-LIST", "INFPRE");
  
  static final Symbol QUOTE = Symbol.QUOTE;
  
  static final Symbol VECTOR_FIND = Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");
  
  static final Symbol LENGTH = Symbol.LENGTH;
  
  static final LispInteger ZERO = Fixnum.constants[0];
  
  static final Symbol LIST_FIND = Lisp.internInPackage("LIST-FIND*", "SYSTEM");

  @Override
  public final LispObject execute(LispObject lst, LispObject separator, LispObject test)
  {
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] context = new ClosureBinding[] { new ClosureBinding(separator),
                                                      new ClosureBinding(test) };
    // Atoms, NIL and quoted forms are returned untouched, so (QUOTE ...) data is never split.
    if (!(lst instanceof Cons) || lst.car() == QUOTE)
      return lst;
    else {
      LispObject head = lst;
      Cons cons1 = new Cons(NIL);
      LispObject cons3 = cons1;
      while(head != NIL) {
        Cons cons2 = (Cons)cons3;
        // Each element gets its own copy of the binding array, but the entries are the same two
        // binding objects.
        ClosureBinding[] elementContext = new ClosureBinding[2];
        System.arraycopy(context, 0, elementContext, 0, 2);
        LispObject value = new Cons(thread.execute(Lisp.makeCompiledClosure((CompiledClosure) SEPARATE_TREE_ELEMENT,
                                                                            elementContext),
                                                   head.car()));
        thread._values = null;
        cons3 = value;
        cons2.setCdr(value);
        head = head.cdr();
        if (Lisp.interrupted) {
          Lisp.handleInterrupt();
        }
      }
      thread._values = null;
      head = cons1.cdr();
      LispObject tail = head.cdr();
      // split this level only if the separator occurs after the first element
      LispObject found = tail.listp()
                         ? thread.execute(LIST_FIND, context[0].value, tail, NIL, NIL, NIL, ZERO,
                                          thread.execute(LENGTH, tail), NIL)
                         : thread.execute(VECTOR_FIND, context[0].value, tail, NIL, NIL, NIL, ZERO,
                                          thread.execute(LENGTH, tail), NIL);
      // Because only the elements after the first are searched, a list led by its sole separator,
      // such as (- X) with separator -, stays as it is; (A + (B * C)) with + becomes (+ A (B *
      // C)).
      if (found != NIL) {
        return thread.execute(SEPARATE_LIST, head, context[0].value, context[1].value);
      } else {
        return head;
      }
    }
  }
}
