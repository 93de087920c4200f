/*
 * Macro expander for a form in which every result must be non-NIL. (op . forms) expands to (BLOCK
 * done (WITH-FORMS-SUBMITTED forms (LET ((result NIL)) (RECEIVE-CANCELABLES next (UNLESS (SETF
 * result next) (RETURN-FROM done NIL))) result))). Each received result is stored; the first NIL
 * leaves the block with NIL, and otherwise the last received result is returned.
 */
package org.jallelix.lisp;

public final class pandor_tmp5VI438WB_2 extends CompiledPrimitive {
  static final Symbol    WITH_FORMS_SUBMITTED = Lisp.internInPackage("WITH-FORMS-SUBMITTED", "LPARALLEL.COGNATE");

  static final Symbol     RECEIVE_CANCELABLES = Lisp.internInPackage("RECEIVE-CANCELABLES", "LPARALLEL.KERNEL-UTIL");
  static final AbstractString  NEXT_RESULT_NAME     = new SimpleString("NEXT-RESULT");
  static final AbstractString       RESULT_NAME   = new SimpleString("RESULT");
  static final AbstractString         DONE_NAME   = new SimpleString("DONE");
  static final Symbol    UNLESS = Symbol.UNLESS;
  static final Symbol     SETF = Symbol.SETF;
  static final Symbol GENSYM = Symbol.GENSYM;
  static final Symbol  BLOCK = Symbol.BLOCK;
  static final Symbol  LET = Symbol.LET;
  static final Symbol  RETURN_FROM = Symbol.RETURN_FROM;
  /**
   * The shared tail that makes (RETURN-FROM done NIL).
   */
  static final LispObject  RETURN_FROM_FORM = Lisp.readObjectFromString("(#1=NIL)");  
  /**
   * The tail that makes the binding (result NIL).
   */
  static final LispObject LET_BINDINGS = Lisp.readObjectFromString("(#1=NIL)");

  @Override
  public LispObject execute(LispObject forms, LispObject env) {
    LispThread _thread = LispThread.currentThread(); 
    LispObject forms1 = forms.cdr();
    // Uninterned names keep the expansion's block and variables from capturing symbols used in the
    // caller's forms.
    LispObject done = _thread.execute(GENSYM, DONE_NAME);
    LispObject result = _thread.execute(GENSYM, RESULT_NAME);
    LispObject next_result = _thread.execute(GENSYM, NEXT_RESULT_NAME);

      // FORMS1 is passed to WITH-FORMS-SUBMITTED as one argument, not spliced.
      return  new Cons(BLOCK, new Cons(done, 
        new Cons(new Cons(WITH_FORMS_SUBMITTED, new Cons(forms1, 
          new Cons(new Cons(LET, new Cons(new Cons(new Cons(result,  LET_BINDINGS )), 
            new Cons(new Cons(RECEIVE_CANCELABLES, new Cons(next_result, new Cons(new Cons(
              UNLESS, new Cons(new Cons(SETF, new Cons(result, new Cons(next_result))) , 
                new Cons(new Cons(RETURN_FROM, new Cons(done, RETURN_FROM_FORM)))))))), 
                    new Cons(result))))))))));
    }
  public pandor_tmp5VI438WB_2() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#2? #3?)"));
  }  
}
