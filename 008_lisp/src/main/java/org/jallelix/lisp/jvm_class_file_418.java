/*
 * Rewrites a (SETF CODE-CODE) call form into a direct store on a CODE-ATTRIBUTE structure. execute
 * checks the argument count, then conses a STRUCTURE-SET form whose object is wrapped in THE with
 * the CODE-ATTRIBUTE type. Symbols and constant lists are read once into static fields when the
 * class loads, so each call only conses new list structure.
 */
package org.jallelix.lisp;

// Source transform for (SETF CODE-CODE): expands into a STRUCTURE-SET
// of slot 5 of a CODE-ATTRIBUTE instance.
public final class jvm_class_file_418 extends CompiledPrimitive
{
  /**
   * Slot 5 goes into every expansion as a literal argument.
   */
  private static final LispInteger slotIndex = Fixnum.constants[5];
  
  private static final Symbol codeAttributeSymbol =
          Lisp.internInPackage("CODE-ATTRIBUTE", "JVM");
  
  private static final Symbol theSymbol = Symbol.THE; 

  
  private static final Symbol structureSetSymbol =
          Lisp.internInPackage("STRUCTURE-SET","SYSTEM");


  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();

    // Exactly two items must follow the operator, matching the lambda list (VALUE INSTANCE).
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
      // With a wrong count the original form is returned unchanged, so no expansion happens.
      return form;
    }
        
    // For a form (op v i), cadr gives v and the cadr of the cdr gives i, which yields
    // (STRUCTURE-SET (THE CODE-ATTRIBUTE i) 5 v).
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
          Lisp.readObjectFromString("(SETF CODE-CODE)");

  private static final Symbol keywordArgument = 
          Lisp.internKeyword("ARGUMENT");
  
  private static final Symbol keywordLambdaList = 
          Lisp.internKeyword("LAMBDA-LIST");
  
  private static final LispObject lambdaList =
          Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
          
  private static final Symbol keywordMinimum = 
          Lisp.internKeyword("MINIMUM");
          
  /**
   * This value is used for both MINIMUM and MAXIMUM, so exactly two arguments are accepted.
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

  public jvm_class_file_418()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#156?)"));
  }
}
