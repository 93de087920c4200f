/*
 * Rewrites a one-argument call (f instance) into (SYSTEM::STRUCTURE-REF (THE
 * JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT instance) slotIndex). This reads slot
 * Fixnum.constants[2], the same slot that FinalizerWriterTransform stores into. The LENGTH of the
 * argument list decides the path. Exactly one argument gives the rewritten form. Any other count
 * builds an ARG-COUNT-ERROR description naming
 * JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-FINALIZER with lambda list (INSTANCE).
 */
package org.jallelix.lisp;

public final class FinalizerElementReaderTransform extends CompiledPrimitive
{
  static final LispInteger slotIndex = Fixnum.constants[2];

  static final Symbol primitiveElementSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT",
                         "JVM");

  static final Symbol theSymbol = Symbol.THE;

  static final Symbol structureRefSymbol =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  @Override
  public final LispObject execute(LispObject form) {
      LispThread thread = LispThread.currentThread();
      // For (f i), the argument list (i) has length 1. (f) or (f i j) fall through to the branch
      // below.
      Fixnum length = (Fixnum) thread.execute(lengthSymbol, form.cdr());
      if (length.value != 1) {
          // wrong argument count: the arg-count-error form is built and the form is returned untransformed
        
          thread.execute(listSymbol, new LispObject[] {
                         argCountErrorSymbol,
                         kindKeyword, defmacroSymbol,
                         nameKeyword, finalizerElementSymbol,
                         argumentKeyword, form.cdr(),
                         lambdaListKeyword, instanceLambdaList,
                         minimumKeyword, argOneCount,
                         maximumKeyword, argOneCount });
          // Clears the values that the LIST call recorded on the thread before returning.
          thread._values = null;
          
          return form;
      }

      // The instance expression is placed into the result unchanged. Only the surrounding conses
      // are new.
      LispObject argument = form.cadr();
      
        return new Cons(structureRefSymbol,
                        new Cons(new Cons(theSymbol,
                                          new Cons(primitiveElementSymbol,
                                                   new Cons(argument))),
                                 new Cons(slotIndex)));
    }

    public FinalizerElementReaderTransform()
    {
      super(Lisp.NIL, Lisp.readObjectFromString("(#323?)"));
    }

  static final Symbol lengthSymbol = Symbol.LENGTH;

  static final Symbol listSymbol = Symbol.LIST;

  static final Symbol argCountErrorSymbol =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol kindKeyword = Lisp.internKeyword("KIND");

  static final Symbol defmacroSymbol = Symbol.DEFMACRO;

  static final Symbol nameKeyword = Keyword.NAME;

  static final Symbol finalizerElementSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-FINALIZER",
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
