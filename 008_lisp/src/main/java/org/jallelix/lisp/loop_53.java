/*
 * Expands a call of the slot-1 accessor of LOOP-UNIVERSE into an inline STRUCTURE-REF on the
 * instance, declared with THE as a LOOP-UNIVERSE. loop_52 registers it under
 * LOOP-UNIVERSE-ITERATION-KEYWORDS, and loop_51 installs the matching slot-1 reader as the
 * ordinary function. Only a one-argument call is expanded; any other count returns the form
 * itself.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Source transform for loop-universe-iteration-keywords:
// (instance) => (structure-ref (the loop-universe instance) 1)
public final class loop_53 extends CompiledPrimitive {
  static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KEY_MINIMUM = internKeyword("MINIMUM");
  static final LispObject LAMBDA_LIST = readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol KEY_LAMBDA_LIST = internKeyword("LAMBDA-LIST");
  /**
   * Serves both as the exact argument count in the error description and as the slot index in the
   * expansion.
   */
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol LOOP_UNIVERSE_ITERATION_KEYWORDS = internInPackage("LOOP-UNIVERSE-ITERATION-KEYWORDS", "LOOP");
  static final Symbol THE = Symbol.THE;
  static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF", "SYSTEM");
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
    // Length of the arguments only: for (F X) it is 1, and for (F) it is 0.
    Fixnum length = (Fixnum) thread.execute(loop_53.LENGTH, arg.cdr());
    if (length.value != 1)
      {
        // Builds an ARG-COUNT-ERROR description with the actual arguments, the lambda list, and a
        // minimum and maximum of one.
        thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KEY_KIND, DEFMACRO, KEY_NAME, LOOP_UNIVERSE_ITERATION_KEYWORDS, KEY_ARGUMENT, arg.cdr(), KEY_LAMBDA_LIST, LAMBDA_LIST, KEY_MINIMUM, ONE, KEY_MAXIMUM, ONE });
        thread._values = null;
        // Returning the original form means a wrong count gets no expansion.
        body_form_var = arg; 
      }
    else 
      {
        // (F X) expands to (STRUCTURE-REF (THE LOOP-UNIVERSE X) 1); X is placed into the form as
        // is, not evaluated here.
        LispObject form = arg.cadr();
        body_form_var = 
    (new Cons(STRUCTURE_REF
                                        ,
    (new Cons((new Cons(THE
                                        ,
           (new Cons(LOOP_UNIVERSE
                                        ,
           (new Cons(form))))))
         ,
          (new Cons(ONE)))))
                                         ); 
      }
    body_form = body_form_var;
    return body_form;
  }

  public loop_53()
  {
    super(NIL, readObjectFromString("(#42?)"));
  }

}
