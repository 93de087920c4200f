/*
 * Rewrites a one-argument CODE-EXCEPTION-HANDLERS call into a direct read of a slot of a
 * CODE-ATTRIBUTE structure. execute counts the arguments with LENGTH. When there is exactly one,
 * it conses a STRUCTURE-REF form whose object is wrapped in THE with the CODE-ATTRIBUTE type. All
 * symbols and constant lists live in static fields set at class load.
 */
package org.jallelix.lisp;

// Source transform for CODE-EXCEPTION-HANDLERS: expands into a STRUCTURE-REF
// of slot 6 of a CODE-ATTRIBUTE instance.
public final class jvm_class_file_421 extends CompiledPrimitive
{
  /**
   * Slot 6 is the same index that jvm_class_file_419 passes to MAKE-STRUCTURE-READER.
   */
  private static final LispInteger slotIndex = Fixnum.constants[6];
  
  private static final Symbol codeAttributeSymbol =
          Lisp.internInPackage("CODE-ATTRIBUTE", "JVM");
  
  private static final Symbol theSymbol = Symbol.THE; 
  private static final Symbol structureRefSymbol = 
          Lisp.internInPackage("STRUCTURE-REF","SYSTEM");
  

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();

    // Exactly one item must follow the operator, matching the lambda list (INSTANCE).
    if (((Fixnum) thread.execute(lengthSymbol, form.cdr())).value != 1)
    {
      thread.execute(
              listSymbol, new LispObject[] {
              argCountErrorSymbol,
              keywordKind,  defmacroSymbol,
              keywordName,  accessorSymbol,
              keywordArgument,  form.cdr(),
              keywordLambdaList,  lambdaList,
              keywordMinimum, argCount,
              keywordMaximum, argCount });
      thread.clearValues();
      // With any other count, zero included, the form comes back unchanged and is not expanded.
      return form;
    }
    
    // For (CODE-EXCEPTION-HANDLERS h), instance is h and the result is (STRUCTURE-REF (THE
    // CODE-ATTRIBUTE h) 6).
    LispObject instance = form.cadr();
    return new Cons(structureRefSymbol,
            new Cons(new Cons(theSymbol, new Cons(codeAttributeSymbol, new Cons(instance))),
            new Cons(slotIndex)));
  }
  
  private static final Symbol keywordKind = 
          Lisp.internKeyword("KIND");
  
  private static final Symbol defmacroSymbol = Symbol.DEFMACRO;
  private static final Symbol keywordName = Keyword.NAME;
  private static final Symbol accessorSymbol =
          Lisp.internInPackage("CODE-EXCEPTION-HANDLERS","JVM");

  private static final Symbol keywordArgument = 
          Lisp.internKeyword("ARGUMENT");
  
  private static final Symbol keywordLambdaList = 
          Lisp.internKeyword("LAMBDA-LIST");
  
  private static final LispObject lambdaList =
          Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
          
  private static final Symbol keywordMinimum = 
          Lisp.internKeyword("MINIMUM");
          
  /**
   * This value serves as both MINIMUM and MAXIMUM in the argument-count data.
   */
  private static final LispInteger argCount =
          Fixnum.constants[1];
  
  private static final Symbol keywordMaximum = 
          Lisp.internKeyword("MAXIMUM");
          
  // CL functions.
  private static final Symbol lengthSymbol = Symbol.LENGTH;
  private static final Symbol listSymbol = Symbol.LIST;

  private static final Symbol argCountErrorSymbol =
          Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  public jvm_class_file_421()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#157?)"));
  }
}
