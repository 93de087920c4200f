/*
 * Rewrites a two-argument call (f value instance) into (SYSTEM::STRUCTURE-SET (THE
 * JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT instance) argTwoCount value). This stores into slot
 * Fixnum.constants[2], the slot that FinalizerElementReaderTransform reads. The same
 * Fixnum.constants[2] object is used both as that slot index and as the required argument count in
 * the error description. Any count other than two builds an ARG-COUNT-ERROR description naming
 * (SETF ...-FINALIZER).
 */
package org.jallelix.lisp;

public final class FinalizerWriterTransform extends CompiledPrimitive
{
  static final Symbol finalizerElementSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT", "JVM");

  static final Symbol theSymbol = Symbol.THE;

  @Override
  public final LispObject execute(LispObject form) {
      LispThread thread = LispThread.currentThread();
      // Only the arguments are counted. For (f v i) the list is (v i), of length 2.
      Fixnum length = (Fixnum) thread.execute(lengthSymbol, form.cdr());
      if (length.value != 2) {
          // wrong argument count: the arg-count-error form is built and the form is returned untransformed
        
          thread.execute(listSymbol, new LispObject[] {
                         argCountErrorSymbol,
                         kindKeyword, defmacroSymbol,
                         nameKeyword, finalizerWriterName,
                         argumentKeyword, form.cdr(),
                         lambdaListKeyword, valueInstanceLambdaList,
                         minimumKeyword, argTwoCount,
                         maximumKeyword, argTwoCount });
          // Clears the values that the LIST call left on the thread before the form is returned.
          thread._values = null;
          
          return form;
      }

      // The value is the first argument and the instance is the second. For (f v i), value is v
      // and arg2 is i.
      LispObject value = form.cadr();
      LispObject arg2 = form.cdr().cadr();
      
        return new Cons(structureSetSymbol,
                        new Cons(new Cons(theSymbol,
                                          new Cons(finalizerElementSymbol,
                                                   new Cons(arg2))),
                                 new Cons(argTwoCount, new Cons(value))));
    }

    public FinalizerWriterTransform()
    {
      super(Lisp.NIL, Lisp.readObjectFromString("(#324?)"));
    }

  static final Symbol lengthSymbol = Symbol.LENGTH;

  static final Symbol listSymbol = Symbol.LIST;

  static final Symbol argCountErrorSymbol =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol kindKeyword = Lisp.internKeyword("KIND");

  static final Symbol defmacroSymbol = Symbol.DEFMACRO;

  static final Symbol nameKeyword = Keyword.NAME;

  static final LispObject finalizerWriterName =
    Lisp.readObjectFromString("(SETF PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-FINALIZER)");

  static final Symbol argumentKeyword =
    Lisp.internKeyword("ARGUMENT");

  static final Symbol lambdaListKeyword =
    Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject valueInstanceLambdaList =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol minimumKeyword =
    Lisp.internKeyword("MINIMUM");

  static final LispInteger argTwoCount = Fixnum.constants[2];

  static final Symbol maximumKeyword =
    Lisp.internKeyword("MAXIMUM");

  /**
   * This field is declared last, but like every static field here it is set when the class
   * initializes, before any execute call can use it.
   */
  static final Symbol structureSetSymbol =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
}
