/*
 * Rewrites a one-argument call of JVM::ENUM-VALUE-ANNOTATION-ELEMENT-VALUE into a
 * SYSTEM::STRUCTURE-REF call. For example, (ENUM-VALUE-ANNOTATION-ELEMENT-VALUE x) becomes
 * (SYSTEM::STRUCTURE-REF (THE JVM::ENUM-VALUE-ANNOTATION-ELEMENT x) n), with n from
 * Fixnum.constants[5], matching the reader that jvm_class_file_780 installs. jvm_class_file_781
 * registers the instance, and a wrong argument count returns the form untouched.
 */
package org.jallelix.lisp;

public final class jvm_class_file_782 extends CompiledPrimitive
{
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // Only the arguments after the operator are counted: (F x) gives 1 and passes, while (F) gives
    // 0 and fails.
    if (((Fixnum) thread.execute(LENGTH_SYMBOL, form.cdr())).value != 1)
      {
        // The wrong-count list holds SYSTEM::ARG-COUNT-ERROR, the function name, the actual
        // arguments, the lambda list (INSTANCE), and a minimum and maximum of 1.
        thread.execute(LIST_SYMBOL, new LispObject[] {
          ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD,
          VALUE_SYMBOL, ARGUMENT_KEYWORD, form.cdr(), LAMBDA_LIST_KEYWORD,
          INSTANCE_LAMBDA_LIST, MINIMUM_KEYWORD, ARG_COUNT, MAXIMUM_KEYWORD,
          ARG_COUNT });
        // Clears the stored multiple values so that only the returned form is seen.
        thread._values = null;
        return form;
      }
    LispObject instance = form.cadr();
    return
      new Cons(STRUCTURE_REF_SYMBOL,
               new Cons(new Cons(THE_SYMBOL,
                                 new Cons(ELEMENT_SYMBOL,
                                          new Cons(instance))),
                        new Cons(VALUE_INDEX)));
  }
  
  static final Symbol ARG_COUNT_ERROR_SYMBOL =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  
  static final Symbol ARGUMENT_KEYWORD =
    Lisp.internKeyword("ARGUMENT");
  
  static final LispInteger ARG_COUNT =
    Fixnum.constants[1];
  
  static final Symbol DEFMACRO_SYMBOL =
    Symbol.DEFMACRO;
  
  static final Symbol KIND_KEYWORD =
    Lisp.internKeyword("KIND");
  
  static final Symbol LAMBDA_LIST_KEYWORD =
    Lisp.internKeyword("LAMBDA-LIST");
  
  static final LispObject INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  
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
  
  static final Symbol STRUCTURE_REF_SYMBOL =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  
  static final Symbol THE_SYMBOL =
    Symbol.THE;
  
  static final Symbol ELEMENT_SYMBOL =
    Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");
  
  static final Symbol VALUE_SYMBOL =
    Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-VALUE", "JVM");
  
  static final LispInteger VALUE_INDEX =
    Fixnum.constants[5];
  
  public jvm_class_file_782()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#346?)"));
  }
}
