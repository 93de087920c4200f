/*
 * Calls MOP's ENSURE-CLASS with a class name, canonicalized direct superclasses, an empty
 * direct-slot list and a documentation string, and returns the class metaobject ENSURE-CLASS gives
 * back. Every argument is fixed, so each call repeats the same definition.
 */
package org.jallelix.lisp;

// Defines the condition class CL-PPCRE:PPCRE-ERROR as a subclass of SIMPLE-ERROR
public final class DefinePpcreError extends CompiledPrimitive
{
  public DefinePpcreError()
  {
    // NIL name and empty lambda list: the function takes no arguments and is not bound to a symbol
    // by this constructor.
    super(Lisp.NIL, Lisp.NIL);
  }

  static final AbstractString DOCUMENTATION_STRING =
    new SimpleString("All errors signaled by CL-PPCRE are of\nthis type.");
  static final Symbol LIST_SYMBOL = Symbol.LIST;
  static final Symbol DOCUMENTATION_KEYWORD = Lisp.internKeyword("DOCUMENTATION");
  static final Symbol DIRECT_SLOTS_KEYWORD = Lisp.internKeyword("DIRECT-SLOTS");
  static final LispObject SIMPLE_ERROR_SUPERCLASSES =
    Lisp.readObjectFromString("(SIMPLE-ERROR)");
  static final Symbol CANONICALIZE_SUPERCLASSES_SYMBOL =
    Lisp.internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");
  static final Symbol DIRECT_SUPERCLASSES_KEYWORD = Keyword.DIRECT_SUPERCLASSES;
  static final Symbol PPCRE_ERROR_SYMBOL =
    Lisp.internInPackage("PPCRE-ERROR", "CL-PPCRE");
  static final Symbol ENSURE_CLASS_SYMBOL =
    Lisp.internInPackage("ENSURE-CLASS", "MOP");

  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    Symbol ensureClassSymbol = ENSURE_CLASS_SYMBOL;
    Symbol ensureClassFirstArg = PPCRE_ERROR_SYMBOL;
    Symbol directSuperclassesKeyword = 
      DIRECT_SUPERCLASSES_KEYWORD;
    // Runs on every execute, turning the quoted (SIMPLE-ERROR) into the form ENSURE-CLASS expects
    // after :DIRECT-SUPERCLASSES.
    LispObject directSuperclasses = 
      thread.execute(CANONICALIZE_SUPERCLASSES_SYMBOL,
                     SIMPLE_ERROR_SUPERCLASSES);
    Symbol directSlotsKeyword =  DIRECT_SLOTS_KEYWORD;
    // LIST with no arguments yields NIL, so the class declares no slots of its own.
    LispObject directSlots = 
      thread.execute(LIST_SYMBOL);
    Symbol documentationKeyword = DOCUMENTATION_KEYWORD;
    AbstractString documentationString = DOCUMENTATION_STRING;
    // Clears values left by the helper calls so only ENSURE-CLASS's values reach the caller.
    thread._values = null;
    LispObject result =
      thread.execute(ensureClassSymbol, ensureClassFirstArg,
                     directSuperclassesKeyword, directSuperclasses,
                     directSlotsKeyword, directSlots,
                     documentationKeyword, documentationString);
    return result;
  }
}
