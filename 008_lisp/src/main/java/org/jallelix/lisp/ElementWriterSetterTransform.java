/*
 * Rewrites a two-argument call (f value instance) into (SYSTEM::STRUCTURE-SET (THE
 * JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT instance) slotIndexThree value). This stores into
 * slot Fixnum.constants[3], the slot that ElementWriterReaderTransform reads.
 * ElementWriterSetterInstaller registers an instance of this class under (SETF
 * JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-WRITER). For any other argument count, it builds an
 * ARG-COUNT-ERROR description naming that SETF function with lambda list (VALUE INSTANCE).
 */
package org.jallelix.lisp;

public final class ElementWriterSetterTransform extends CompiledPrimitive
{
  static final LispInteger slotIndexThree = Fixnum.constants[3];

  static final Symbol elementSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT",
                         "JVM");

  static final Symbol theSymbol = Symbol.THE;

  static final Symbol structureSetSymbol =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  @Override
  public final LispObject execute(LispObject form) {
      LispThread thread = LispThread.currentThread();
      // The value comes first in the argument list, as the lambda list (VALUE INSTANCE) records.
      // For (f v i), the cdr is (v i) and its length is 2.
      Fixnum length = (Fixnum) thread.execute(lengthSymbol, form.cdr());
      if (length.value != 2) {
          // wrong argument count: the arg-count-error form is built and the form is returned untransformed
        
          thread.execute(listSymbol, new LispObject[] {
                         argCountErrorSymbol,
                         kindKeyword, defmacroSymbol,
                         nameKeyword, elementWriterSetterName,
                         argumentKeyword, form.cdr(),
                         lambdaListKeyword, valueInstanceLambdaList,
                         minimumKeyword, argTwoCount,
                         maximumKeyword, argTwoCount });
          // Clears the values that the LIST call left on the thread before returning.
          thread._values = null;
          
          return form;
      }

      // cadr is the new value and cdr().cadr() is the instance. So (f v i) becomes (STRUCTURE-SET
      // (THE ... i) slotIndexThree v), sharing v and i with the input.
      LispObject value = form.cadr();
      LispObject argument = form.cdr().cadr();
      
        return new Cons(structureSetSymbol,
                        new Cons(new Cons(theSymbol,
                                          new Cons(elementSymbol,
                                                   new Cons(argument))),
                                 new Cons(slotIndexThree, new Cons(value))));
    }

    public ElementWriterSetterTransform()
    {
      super(Lisp.NIL, Lisp.readObjectFromString("(#326?)"));
    }

  static final Symbol lengthSymbol = Symbol.LENGTH;

  static final Symbol listSymbol = Symbol.LIST;

  static final Symbol argCountErrorSymbol =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol kindKeyword = Lisp.internKeyword("KIND");

  static final Symbol defmacroSymbol = Symbol.DEFMACRO;

  static final Symbol nameKeyword = Keyword.NAME;

  static final LispObject elementWriterSetterName =
    Lisp.readObjectFromString("(SETF PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-WRITER)");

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
}
