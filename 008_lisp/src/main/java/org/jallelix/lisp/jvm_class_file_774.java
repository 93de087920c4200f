/*
 * Rewrites a two-argument setf form for the writer into a SYSTEM::STRUCTURE-SET call. For example,
 * (F v x) becomes (SYSTEM::STRUCTURE-SET (THE JVM::ENUM-VALUE-ANNOTATION-ELEMENT x) n v), with n
 * taken from Fixnum.constants[3]. jvm_class_file_773 creates the instance and registers it under
 * (SETF ENUM-VALUE-ANNOTATION-ELEMENT-WRITER). Any argument count other than two gives back the
 * form unchanged.
 */
package org.jallelix.lisp;

public final class jvm_class_file_774 extends CompiledPrimitive
{
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // Only the arguments after the operator are counted: (F v x) gives 2 and passes, while (F v)
    // gives 1.
    if (((Fixnum) thread.execute(LENGTH_SYMBOL, form.cdr())).value != 2)
      {
        // The wrong-count list names SYSTEM::ARG-COUNT-ERROR, the setf name, the actual arguments,
        // the lambda list (VALUE INSTANCE), and a minimum and maximum of 2.
        thread.execute(LIST_SYMBOL, new LispObject[] {
          ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD,
          SETF_WRITER, ARGUMENT_KEYWORD, form.cdr(), LAMBDA_LIST_KEYWORD,
          VALUE_INSTANCE_LAMBDA_LIST, MINIMUM_KEYWORD, ARG_COUNT,
          MAXIMUM_KEYWORD, ARG_COUNT });
        // Resets the stored multiple values, so the returned form is the single result.
        thread._values = null;
        return form;
      }
    // The new value comes first and the instance second, matching the (VALUE INSTANCE) lambda
    // list; swapping the two reads would store the instance into the slot instead of the value.
    LispObject value = form.cadr();
    LispObject instance = form.cdr().cadr();
    return
      new Cons(STRUCTURE_SET_SYMBOL,
               new Cons(new Cons(THE_SYMBOL,
                                 new Cons(ELEMENT_SYMBOL,
                                          new Cons(instance))),
                        new Cons(WRITER_INDEX,
                                 new Cons(value))));
  }
  
  static final Symbol ARG_COUNT_ERROR_SYMBOL =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  
  static final Symbol ARGUMENT_KEYWORD =
    Lisp.internKeyword("ARGUMENT");
  
  static final LispInteger ARG_COUNT =
    Fixnum.constants[2];
  
  static final Symbol DEFMACRO_SYMBOL =
    Symbol.DEFMACRO;
  
  static final Symbol KIND_KEYWORD =
    Lisp.internKeyword("KIND");
  
  static final Symbol LAMBDA_LIST_KEYWORD =
    Lisp.internKeyword("LAMBDA-LIST");
  
  static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  
  static final Symbol LENGTH_SYMBOL =
    Symbol.LENGTH;
  
  static final Symbol LIST_SYMBOL =
    Symbol.LIST;
  
  static final Symbol MAXIMUM_KEYWORD =
    Lisp.internKeyword("MAXIMUM");
  
  static final Symbol MINIMUM_KEYWORD =
    Lisp.internKeyword("MINIMUM");
  
  static final Symbol NAME_KEYWORD =
    Keyword.NAME;
  
  static final Symbol STRUCTURE_SET_SYMBOL =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  
  static final Symbol THE_SYMBOL =
    Symbol.THE;
  
  static final Symbol ELEMENT_SYMBOL =
    Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");
  
  static final LispObject SETF_WRITER =
    Lisp.readObjectFromString("(SETF ENUM-VALUE-ANNOTATION-ELEMENT-WRITER)");
  
  static final LispInteger WRITER_INDEX =
    Fixnum.constants[3];
  
  public jvm_class_file_774()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#343?)"));
  }
}
