/*
 * Implements TRANSLATE-DOTS. It walks the component list and pushes each component onto an
 * accumulator, so the accumulator is in reverse order. Each ".." pops the most recent component,
 * and a final reverse restores the order. For example, ("a" "b" ".." "c") gives ("a" "c").
 */
package org.jallelix.lisp;

public final class path_tmp6IWNEOU5_3 extends CompiledPrimitive {
  static final AbstractString PARENT_DIR = new SimpleString("..");
  
  @Override
  public LispObject execute(LispObject path) {
    LispThread _thread = LispThread.currentThread();
    LispObject result = Lisp.NIL;
    LispObject lst = path;
    if (interrupted)
      handleInterrupt();
    while (lst != Lisp.NIL) {
      if (interrupted)
        handleInterrupt();
    
      if (PARENT_DIR.equal(lst.car())) {
        // ".." drops the last component collected so far
        result.car();
        // With nothing collected, the cdr of NIL is NIL, so a leading ".." is simply dropped.
        result = result.cdr(); 
      } else {
        result = new Cons(lst.car(), result);
      }
        lst = lst.cdr();
    }
    _thread._values = null;
    // Every cons in the accumulator was made here, so the destructive NREVERSE changes no list
    // owned by the caller.
    return result.nreverse();
  }
  
  public path_tmp6IWNEOU5_3() {
    super(Lisp.internInPackage("TRANSLATE-DOTS", "FCFS"),
        Lisp.readObjectFromString("(PATH)"));
  }
}
