/*
 * Rewrites a two-argument setter call into a direct slot store: (op value instance) becomes
 * (SYSTEM::STRUCTURE-SET (THE JVM::CATCH-NODE instance) 0 value). LENGTH checks the argument count
 * first, and on a mismatch the form comes back unchanged.
 */
package org.jallelix.lisp;

// ### catch-form-set-transform 
public final class jvm_419 extends CompiledPrimitive
{
  /**
   * Slot 0 of the CATCH-NODE structure; Fixnum.constants[0] is the cached fixnum 0.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[0];
  
  static final Symbol CATCH_NODE_SYMBOL = Lisp.internInPackage("CATCH-NODE", "JVM");

  static final Symbol THE_SYMBOL = Symbol.THE;

  static final Symbol STRUCTURE_SET_SYMBOL = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

  static final LispInteger ARG_COUNT = Fixnum.constants[2];
  
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

  static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

  static final LispObject SETF_CATCH_FORM_NAME = Lisp.readObjectFromString("(SETF CATCH-FORM)");

  static final Symbol NAME_KEYWORD = Keyword.NAME;

  static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;

  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  
  static final Symbol LIST_SYMBOL = Symbol.LIST;

  @Override
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // form.cdr() drops the operator, so (op v x) counts 2 and passes, while (op v) counts 1 and
    // takes this branch.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value !=2) {
      thread.execute(LIST_SYMBOL, new LispObject[] {ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD, SETF_CATCH_FORM_NAME, ARGUMENT_KEYWORD, form.cdr(), LAMBDA_LIST_KEYWORD, VALUE_INSTANCE_LAMBDA_LIST, MINIMUM_KEYWORD,ARG_COUNT,MAXIMUM_KEYWORD,ARG_COUNT});
      // Clears the multiple values left by the LIST call before the original form is returned.
      thread._values = null;
      return form;
    }
    // The value comes first and the instance second, as the (VALUE INSTANCE) lambda list says; the
    // output places the instance before the slot index and the value.
    LispObject value = form.cadr();
    LispObject instance = form.cdr().cadr();
    return new Cons(STRUCTURE_SET_SYMBOL, new Cons(new Cons(THE_SYMBOL, new Cons(CATCH_NODE_SYMBOL,new Cons(instance))), new Cons(SLOT_INDEX, new Cons(value))));
  }

  public jvm_419()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#236?)"));
  }
}
