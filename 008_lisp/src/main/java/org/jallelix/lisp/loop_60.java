/*
 * Expands a two-argument setf call of LOOP-UNIVERSE-FOR-KEYWORDS into an inline STRUCTURE-SET on
 * slot 2, mirroring loop_58's read; loop_59 registers it. The value argument comes first but goes
 * last in the result, after the slot index. Any argument count other than two returns the form as
 * it came.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for (setf loop-universe-for-keywords):
// (value instance) => (structure-set (the loop-universe instance) 2 value)
public final class loop_60 extends CompiledPrimitive {
  static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KEY_MINIMUM = internKeyword("MINIMUM");
  static final LispObject LAMBDA_LIST = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol KEY_LAMBDA_LIST = internKeyword("LAMBDA-LIST");
  /**
   * Used both as the exact arity in the error description and as the slot index in the expansion.
   */
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol THE = Symbol.THE;
  static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM");
  static final LispObject SETF_LOOP_UNIVERSE_FOR_KEYWORDS = readObjectFromString("(SETF LOOP-UNIVERSE-FOR-KEYWORDS)");
  static final Symbol KEY_KIND = internKeyword("KIND");
  static final Symbol KEY_MAXIMUM = internKeyword("MAXIMUM");
  static final Symbol KEY_ARGUMENT = internKeyword("ARGUMENT");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol KEY_NAME = Keyword.NAME;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol LOOP_UNIVERSE = internInPackage("LOOP-UNIVERSE", "LOOP");
  public LispObject execute(LispObject arg)
  {
    LispObject body_form;
    LispObject body_form_var;
    LispThread thread = LispThread.currentThread();
    // Length of the argument list, excluding the operator: 2 for (F V U).
    Fixnum length = (Fixnum) thread.execute(loop_60.LENGTH, arg.cdr());
    if (length.value != 2)
      {
        // Describes the arity error with the setf name, the actual arguments, the lambda list and
        // a required count of two.
        thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KEY_KIND, DEFMACRO, KEY_NAME, SETF_LOOP_UNIVERSE_FOR_KEYWORDS, KEY_ARGUMENT, arg.cdr(), KEY_LAMBDA_LIST, LAMBDA_LIST, KEY_MINIMUM, TWO, KEY_MAXIMUM, TWO });
        thread._values = null;
        // No expansion: the caller gets back the same form.
        body_form_var = arg; 
      }
    else 
      {
        LispObject value = arg.cadr();
        // (F V U) becomes (STRUCTURE-SET (THE LOOP-UNIVERSE U) 2 V).
        LispObject universe = arg.cdr().cadr();
        body_form_var = 
    (new Cons(STRUCTURE_SET
                                        ,
    (new Cons((new Cons(THE
                                        ,
           (new Cons(LOOP_UNIVERSE
                                        ,
           (new Cons(universe))))))
         ,
          (new Cons(TWO
                                        ,
           (new Cons(value)))))))
                                         ); 
      }
    body_form = body_form_var;
    return body_form;
  }

  public loop_60()
  {
    super(NIL, readObjectFromString("(#45?)"));
  }

}
