/*
 * Rewrites a one-argument CODE-ATTRIBUTES call into a direct read of slot 7 of a CODE-ATTRIBUTE
 * structure. execute counts the arguments with LENGTH. For exactly one, it conses a STRUCTURE-REF
 * form whose object is wrapped in THE with the CODE-ATTRIBUTE type. Every symbol and constant list
 * is held in a static field set at class load.
 */
package org.jallelix.lisp;

// Source transform for CODE-ATTRIBUTES: expands into a STRUCTURE-REF
// of slot 7 of a CODE-ATTRIBUTE instance.
public final class jvm_class_file_426 extends CompiledPrimitive
{
  /**
   * This matches the slot 7 that jvm_class_file_424 hands to MAKE-STRUCTURE-READER.
   */
  private static final LispInteger slotIndex = Fixnum.constants[7];
  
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
      // Zero, two or more arguments leave the form unchanged, so the call is not expanded.
      return form;
    }
    
    // For (CODE-ATTRIBUTES c), instance is c and the result is (STRUCTURE-REF (THE CODE-ATTRIBUTE
    // c) 7).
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
          Lisp.internInPackage("CODE-ATTRIBUTES","JVM");

  private static final Symbol keywordArgument = 
          Lisp.internKeyword("ARGUMENT");
  
  private static final Symbol keywordLambdaList = 
          Lisp.internKeyword("LAMBDA-LIST");
  
  private static final LispObject lambdaList =
          Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
          
  private static final Symbol keywordMinimum = 
          Lisp.internKeyword("MINIMUM");
          
  /**
   * This value stands for both MINIMUM and MAXIMUM in the argument-count data.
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

  public jvm_class_file_426()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#159?)"));
  }
}
