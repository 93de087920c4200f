/*
 * Rewrites a (SETF CODE-EXCEPTION-HANDLERS) call form into a direct store into slot 6 of a
 * CODE-ATTRIBUTE structure, the same slot that jvm_class_file_421 reads. execute checks the
 * argument count, then conses a STRUCTURE-SET form whose object is wrapped in THE with the
 * CODE-ATTRIBUTE type. Symbols and constant lists sit in static fields filled at class load.
 */
package org.jallelix.lisp;

// Source transform for (SETF CODE-EXCEPTION-HANDLERS): expands into a
// STRUCTURE-SET of slot 6 of a CODE-ATTRIBUTE instance.
public final class jvm_class_file_423 extends CompiledPrimitive
{
  private static final LispInteger slotIndex = Fixnum.constants[6];
  
  private static final Symbol codeAttributeSymbol =
          Lisp.internInPackage("CODE-ATTRIBUTE", "JVM");
  
  private static final Symbol theSymbol = Symbol.THE; 
  private static final Symbol structureSetSymbol =
          Lisp.internInPackage("STRUCTURE-SET","SYSTEM");


  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();

    // Exactly two items must follow the operator, new value first and instance second, as in the
    // lambda list (VALUE INSTANCE).
    if (((Fixnum) thread.execute(lengthSymbol, form.cdr())).value != 2)
    {
      thread.execute(
              listSymbol, new LispObject[] {
              argCountErrorSymbol,
              keywordKind,  defmacroSymbol,
              keywordName,  setfAccessorName,
              keywordArgument,  form.cdr(),
              keywordLambdaList,  lambdaList,
              keywordMinimum, argCount,
              keywordMaximum, argCount });
      thread.clearValues();
      // Any other count returns the original form unchanged, so no store is generated.
      return form;
    }
        
    // For (op v h) this gives v here and h on the next line, which yields (STRUCTURE-SET (THE
    // CODE-ATTRIBUTE h) 6 v).
    LispObject new_value = form.cadr();
    LispObject instance = form.cdr().cadr();
        
    return new Cons(structureSetSymbol,
            new Cons(new Cons(theSymbol, new Cons(codeAttributeSymbol, new Cons(instance))),
            new Cons(slotIndex, new Cons(new_value))));
  }
  
  private static final Symbol keywordKind = 
          Lisp.internKeyword("KIND");
  
  private static final Symbol defmacroSymbol = Symbol.DEFMACRO;
  private static final Symbol keywordName = Keyword.NAME;
  private static final LispObject setfAccessorName =
          Lisp.readObjectFromString("(SETF CODE-EXCEPTION-HANDLERS)");

  private static final Symbol keywordArgument = 
          Lisp.internKeyword("ARGUMENT");
  
  private static final Symbol keywordLambdaList = 
          Lisp.internKeyword("LAMBDA-LIST");
  
  private static final LispObject lambdaList =
          Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
          
  private static final Symbol keywordMinimum = 
          Lisp.internKeyword("MINIMUM");
          
  /**
   * This value is used as both MINIMUM and MAXIMUM, so exactly two arguments are accepted.
   */
  private static final LispInteger argCount =
          Fixnum.constants[2];
  
  private static final Symbol keywordMaximum = 
          Lisp.internKeyword("MAXIMUM");
          
  // CL functions.
  private static final Symbol lengthSymbol = Symbol.LENGTH;
  private static final Symbol listSymbol = Symbol.LIST;

  private static final Symbol argCountErrorSymbol =
          Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  public jvm_class_file_423()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#158?)"));
  }
}
