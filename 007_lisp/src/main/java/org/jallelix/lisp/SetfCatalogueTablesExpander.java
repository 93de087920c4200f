/*
 * Macro expander for (SETF CATALOGUE-TABLES), which receives the whole form. When the form has
 * exactly two arguments, it rewrites it as a STRUCTURE-SET of slot 0 of the instance, which is
 * wrapped in (THE CATALOGUE ...). The static fields hold the constant pieces of the expansion and
 * of the argument-count error description.
 */
package org.jallelix.lisp;

public final class SetfCatalogueTablesExpander extends CompiledPrimitive
{
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME = Keyword.NAME;
    static final LispObject SETF_CATALOGUE_TABLES = Lisp.readObjectFromString("(SETF CATALOGUE-TABLES)");
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject VALUE_INSTANCE = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND = Lisp.internKeyword("KIND");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final LispInteger ZERO = Fixnum.constants[0];

    // Expands (setf (catalogue-tables cat) value) into a store of
    // slot 0 of the catalogue structure.
    public final LispObject execute(LispObject form)
    {


    LispThread thread = LispThread.currentThread();
    // Counts the arguments after the operator; for example, (f v cat) has cdr (v cat), whose
    // length is 2.
    if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2)
    {
        // With any count other than 2, the form is returned unchanged.
        thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_CATALOGUE_TABLES, ARGUMENT, form.cdr(), LAMBDA_LIST, VALUE_INSTANCE, MINIMUM, TWO, MAXIMUM, TWO });
        thread._values = null;
        return form;
    } else
    {
        // The first argument is the new value and the second is the instance, matching the lambda
        // list (VALUE INSTANCE); for example, (f new cat) expands to (STRUCTURE-SET (THE CATALOGUE
        // cat) 0 new).
        LispObject newValue = form.cadr();
        LispObject cat = form.cdr().cadr();
        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(CATALOGUE,new Cons(cat))), new Cons(ZERO, new Cons(newValue))));
    }
    }


    public SetfCatalogueTablesExpander()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#6?)"));
    }
}
