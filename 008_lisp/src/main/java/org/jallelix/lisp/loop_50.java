/*
 * Rewrites a (setf loop-universe-keywords) call form into a direct store into slot 0. The
 * arguments (value instance) become (structure-set (the loop-universe instance) 0 value). The
 * argument count is checked first, and any count other than two leaves the form unexpanded.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for (setf loop-universe-keywords):
// (value instance) => (structure-set (the loop-universe instance) 0 value)
public final class loop_50 extends CompiledPrimitive {
  static final Symbol KEY_MINIMUM = internKeyword("MINIMUM");
  static final LispObject LAMBDA_LIST = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol KEY_LAMBDA_LIST = internKeyword("LAMBDA-LIST");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final LispObject SETF_LOOP_UNIVERSE_KEYWORDS = readObjectFromString("(SETF LOOP-UNIVERSE-KEYWORDS)");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol THE = Symbol.THE;
  static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol KEY_KIND = internKeyword("KIND");
  static final Symbol KEY_MAXIMUM = internKeyword("MAXIMUM");
  static final Symbol KEY_ARGUMENT = internKeyword("ARGUMENT");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol KEY_NAME = Keyword.NAME;
  static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol LOOP_UNIVERSE = internInPackage("LOOP-UNIVERSE", "LOOP");
  public LispObject execute(LispObject arg)
  {
    LispObject lambda_form;
    LispObject lambda_form_var;
    LispThread thread = LispThread.currentThread();
    // Counts only the arguments, which is the form without its operator; for (F V U) the length is
    // 2.
    Fixnum length = (Fixnum) thread.execute(loop_50.LENGTH, arg.cdr());
    if (length.value != 2)
      {
        // Builds an ARG-COUNT-ERROR description naming the setf function, the actual arguments,
        // the lambda list and an exact count of two.
        thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KEY_KIND, DEFMACRO, KEY_NAME, SETF_LOOP_UNIVERSE_KEYWORDS, KEY_ARGUMENT, arg.cdr(), KEY_LAMBDA_LIST, LAMBDA_LIST, KEY_MINIMUM, TWO, KEY_MAXIMUM, TWO });
        // Clears the multiple values that call left on the thread.
        thread._values = null;
        // The original form is returned as is, so a wrong count yields no expansion.
        lambda_form_var = arg; 
      }
    else 
      {
        LispObject value = arg.cadr();
        // The third element of the form is the instance, so (F V U) gives (STRUCTURE-SET (THE
        // LOOP-UNIVERSE U) 0 V), with the value placed last.
        LispObject object = arg.cdr().cadr();
        lambda_form_var = 
    (new Cons(STRUCTURE_SET
                                        ,
    (new Cons((new Cons(THE
                                        ,
           (new Cons(LOOP_UNIVERSE
                                        ,
           (new Cons(object))))))
         ,
          (new Cons(ZERO
                                        ,
           (new Cons(value)))))))
                                         ); 
      }
    lambda_form = lambda_form_var;
    return lambda_form;
  }

  public loop_50()
  {
    super(NIL, readObjectFromString("(#41?)"));
  }

}
