/*
 * Macro expander for a form that returns the first non-NIL result. (op . forms) expands to (BLOCK
 * done (WITH-FORMS-SUBMITTED forms (RECEIVE-CANCELABLES result (WHEN result (RETURN-FROM done
 * result))) NIL)). The first non-NIL result received leaves the block with that value, and if
 * every result is NIL the trailing NIL is returned.
 */
package org.jallelix.lisp;

public final class pandor_tmp5VI438WB_3 extends CompiledPrimitive {
  static final Symbol    WITH_FORMS_SUBMITTED = Lisp.internInPackage("WITH-FORMS-SUBMITTED", "LPARALLEL.COGNATE");
  static final Symbol     RECEIVE_CANCELABLES = Lisp.internInPackage("RECEIVE-CANCELABLES", "LPARALLEL.KERNEL-UTIL");
  static final AbstractString       RESULT_NAME   = new SimpleString("RESULT");
  static final AbstractString         DONE_NAME   = new SimpleString("DONE");
  static final Symbol    WHEN = Symbol.WHEN;
  static final Symbol GENSYM = Symbol.GENSYM;
  static final Symbol  BLOCK = Symbol.BLOCK;
  static final Symbol  RETURN_FROM = Symbol.RETURN_FROM;
  static final LispObject  RETURN_FROM_FORM = Lisp.readObjectFromString("(#1=NIL)");

  @Override
  public LispObject execute(LispObject forms, LispObject env) {
    LispThread _thread = LispThread.currentThread(); 
    LispObject forms1 = forms.cdr();
    LispObject done = _thread.execute(GENSYM, DONE_NAME);
    LispObject result = _thread.execute(GENSYM, RESULT_NAME);

      // Here RETURN_FROM_FORM supplies the final NIL body form of WITH-FORMS-SUBMITTED rather than
      // a RETURN-FROM argument.
      return  new Cons(BLOCK, new Cons(done, new Cons(new Cons(WITH_FORMS_SUBMITTED, new Cons(forms1, 
            new Cons(new Cons(RECEIVE_CANCELABLES, new Cons(result, new Cons(new Cons(
              WHEN, new Cons(result, 
                new Cons(new Cons(RETURN_FROM, new Cons(done, new Cons(result))))))))) ,RETURN_FROM_FORM))))));
    }

  public pandor_tmp5VI438WB_3() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#4? #5?)"));
  }  
}
