/*
 * Defines CATALOGUE-VERSIONS as a reader for slot index 1 of the CATALOGUE structure.
 * MAKE-STRUCTURE-READER builds the reader and %SET-SYMBOL-FUNCTION installs it.
 */
package org.jallelix.lisp;

// ### define-catalogue-reader
public final class DefineCatalogueReader extends CompiledPrimitive
{
    // ### make-structure-reader
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    // ### catalogue-versions
    static final Symbol CATALOGUE_VERSIONS =
        Lisp.internInPackage("CATALOGUE-VERSIONS", "FCDB");

    static final LispInteger ONE = Fixnum.constants[1];

    // ### catalogue
    static final Symbol CATALOGUE =
        Lisp.internInPackage("CATALOGUE", "FCDB");

    // ### %set-symbol-function
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        Symbol setSymbolFunction = SET_SYMBOL_FUNCTION;
        Symbol catalogueVersions = CATALOGUE_VERSIONS;

        // Index 1 must agree with the getSlotValue_1 access in CompressionSql, which reads the
        // same slot directly.
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ONE, CATALOGUE);
        thread._values = null;
        return thread.execute(setSymbolFunction, catalogueVersions, reader);
    }

    public DefineCatalogueReader()
    {
        // Registered with a NIL name and a NIL lambda list; it is run for its side effect of
        // installing the reader.
        super(Lisp.NIL, Lisp.NIL);
    }
}
