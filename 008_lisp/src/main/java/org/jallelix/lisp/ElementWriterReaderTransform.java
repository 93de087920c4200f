/*
 * Rewrites a one-argument call (f instance) into (SYSTEM::STRUCTURE-REF (THE
 * JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT instance) slotIndexThree), a direct read of slot
 * Fixnum.constants[3]. ElementWriterSourceTransformInstaller registers an instance of this class
 * for JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-WRITER. ElementWriterFunctionInstaller builds
 * that symbol's function from the same structure symbol and the same slot index. On a wrong count,
 * the ARG-COUNT-ERROR description names that symbol with lambda list (INSTANCE).
 */
package org.jallelix.lisp;

public final class ElementWriterReaderTransform extends CompiledPrimitive
{
  static final LispInteger slotIndexThree = Fixnum.constants[3];

  static final Symbol elementSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT", "JVM");

  static final Symbol theSymbol = Symbol.THE;

  static final Symbol structureRefSymbol =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  @Override
  public final LispObject execute(LispObject form) {
      LispThread thread = LispThread.currentThread();
      // Only the arguments are counted. For (f i) the list (i) has length 1, while (f) gives 0 and
      // (f i j) gives 2, and both of those take the branch below.
      Fixnum length = (Fixnum) thread.execute(lengthSymbol, form.cdr());
      if (length.value != 1) {
          // wrong argument count: the arg-count-error form is built and the form is returned untransformed
        
          thread.execute(listSymbol, new LispObject[] {
                         argCountErrorSymbol,
                         kindKeyword, defmacroSymbol,
                         nameKeyword, elementWriterSymbol,
                         argumentKeyword, form.cdr(),
                         lambdaListKeyword, instanceLambdaList,
                         minimumKeyword, argOneCount,
                         maximumKeyword, argOneCount });
          // Clears the values that the LIST call left on the thread before returning.
          thread._values = null;
          
          return form;
      }

      // The sole argument is the instance expression. It is embedded in the result as it is and is
      // not evaluated here.
      LispObject argument = form.cadr();
      
        return new Cons(structureRefSymbol,
                        new Cons(new Cons(theSymbol,
                                          new Cons(elementSymbol,
                                                   new Cons(argument))),
                                 new Cons(slotIndexThree)));
    }

    public ElementWriterReaderTransform()
    {
      super(Lisp.NIL, Lisp.readObjectFromString("(#325?)"));
    }

  static final Symbol lengthSymbol = Symbol.LENGTH;

  static final Symbol listSymbol = Symbol.LIST;

  static final Symbol argCountErrorSymbol =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol kindKeyword = Lisp.internKeyword("KIND");

  static final Symbol defmacroSymbol = Symbol.DEFMACRO;

  static final Symbol nameKeyword = Keyword.NAME;

  static final Symbol elementWriterSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-WRITER",
                         "JVM");

  static final Symbol argumentKeyword =
    Lisp.internKeyword("ARGUMENT");

  static final Symbol lambdaListKeyword =
    Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject instanceLambdaList =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol minimumKeyword =
    Lisp.internKeyword("MINIMUM");

  static final LispInteger argOneCount = Fixnum.constants[1];

  static final Symbol maximumKeyword =
    Lisp.internKeyword("MAXIMUM");
}
