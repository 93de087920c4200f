/*
 * Compiles a call to CATALOGUE-TABLES inline: given the whole form, it either rewrites it into a
 * direct structure access or returns it as is. With one argument, (CATALOGUE-TABLES c) becomes
 * (SYSTEM::STRUCTURE-REF (THE CATALOGUE c) 0). Index 0 is the slot that CAT-TABLE reads through
 * getSlotValue_0. Any other argument count makes it build a SYSTEM::ARG-COUNT-ERROR description
 * and return the original form.
 */
package org.jallelix.lisp;

public final class CatalogueTablesReaderTransform extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");

  static final Symbol THE = Symbol.THE;

  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final LispInteger ZERO = Fixnum.constants[0];

  static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

  static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

  static final Symbol CATALOGUE_TABLES = Lisp.internInPackage("CATALOGUE-TABLES", "FCDB");

  static final Symbol NAME_KEY = Keyword.NAME;

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST = Symbol.LIST;

  public LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();
    // form.cdr() holds the arguments after the operator, so (CATALOGUE-TABLES c) gives 1, while
    // (CATALOGUE-TABLES) gives 0 and (CATALOGUE-TABLES a b) gives 2.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
      // Wrong argument count: leave the form untransformed.
      thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, CATALOGUE_TABLES, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, INSTANCE_LAMBDA_LIST, MINIMUM_KEY, ONE, MAXIMUM_KEY, ONE });
        // Clears values left on the thread by the LIST call, so that only the returned form is
        // seen.
        thread._values = null;
        return form;
      } 
    LispObject instance = form.cadr();
    // Each single-argument Cons ends its list, which yields (STRUCTURE-REF (THE CATALOGUE c) 0).
    // THE declares the instance's type for the access.
    return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(CATALOGUE, new Cons(instance))), new Cons(ZERO)));
  }
  
  public CatalogueTablesReaderTransform() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#3?)"));
  }
}
