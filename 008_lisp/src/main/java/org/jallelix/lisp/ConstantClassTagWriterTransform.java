/*
 * Rewrites a two-argument call (f value instance) into (SYSTEM::STRUCTURE-SET (THE
 * JVM::CONSTANT-CLASS instance) tagIndexZero value), which stores into slot Fixnum.constants[0] of
 * the instance. execute first counts the arguments with LENGTH. With any count other than two, it
 * builds an ARG-COUNT-ERROR description naming (SETF CONSTANT-CLASS-TAG) with lambda list (VALUE
 * INSTANCE). The symbols, keywords and read lists are static, so they are created once when the
 * class loads and reused by every call.
 */
package org.jallelix.lisp;

public final class ConstantClassTagWriterTransform extends CompiledPrimitive
{
  static final Symbol constantClassSymbol =
    Lisp.internInPackage("CONSTANT-CLASS", "JVM");

  static final Symbol theSymbol = Symbol.THE;

  static final Symbol structureSetSymbol =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final LispInteger tagIndexZero = Fixnum.constants[0];

  @Override
  public final LispObject execute(LispObject form) {
      LispThread thread = LispThread.currentThread();

      // The count covers form.cdr(), so the operator itself is not counted. The result is cast to
      // Fixnum, so LENGTH has to return one.
      Fixnum length = (Fixnum) thread.execute(lengthSymbol, form.cdr());
      // Example: (f v i) has the argument list (v i) of length 2 and is rewritten. (f), (f v) or
      // (f v i j) take this branch instead.
      if (length.value != 2) {
          // wrong argument count: the arg-count-error form is built and the form is returned untransformed
        
          thread.execute(listSymbol, new LispObject[] {
                         argCountErrorSymbol,
                         kindKeyword, defmacroSymbol,
                         nameKeyword, constantClassTagWriterName,
                         argumentKeyword, form.cdr(),
                         lambdaListKeyword, valueInstanceLambdaList,
                         minimumKeyword, argTwoCount,
                         maximumKeyword, argTwoCount });
          // Clears the values that the LIST call recorded on the thread before the form is handed
          // back.
          thread._values = null;
          
          return form;
      }

      // The first argument is the value to store and the second is the instance. For (f v i), cadr
      // is v and cdr().cadr() is i.
      LispObject value = form.cadr();
      LispObject arg2 = form.cdr().cadr();
      
        // The result is built innermost-first from fresh conses. Only the two argument objects are
        // shared with the input form.
        return new Cons(structureSetSymbol,
                        new Cons(new Cons(theSymbol,
                                          new Cons(constantClassSymbol,
                                                   new Cons(arg2))),
                                 new Cons(tagIndexZero, new Cons(value))));
    }

    public ConstantClassTagWriterTransform()
    {
      super(Lisp.NIL, Lisp.readObjectFromString("(#31?)"));
    }

  static final Symbol lengthSymbol = Symbol.LENGTH;

  static final Symbol listSymbol = Symbol.LIST;

  static final Symbol argCountErrorSymbol =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol kindKeyword = Lisp.internKeyword("KIND");

  static final Symbol defmacroSymbol = Symbol.DEFMACRO;

  static final Symbol nameKeyword = Keyword.NAME;

  static final LispObject constantClassTagWriterName =
    Lisp.readObjectFromString("(SETF CONSTANT-CLASS-TAG)");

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
