/*
 * Registers TRANSFORM, an instance of transforms_tmp1MMGY0Z2_7, as the source transform for (SETF
 * CATALOGUE-TABLES) through SYSTEM's SET-SOURCE-TRANSFORM. Registration happens each time execute
 * is called, not when the class loads.
 */
package org.jallelix.lisp;

public final class CatalogueTablesSetfTransform extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_CATALOGUE_TABLES = readObjectFromString("(SETF CATALOGUE-TABLES)");
    static final LispObject TRANSFORM = new transforms_tmp1MMGY0Z2_7();
        
    public CatalogueTablesSetfTransform()
    {
        super(NIL, NIL);
    }
              
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_CATALOGUE_TABLES, TRANSFORM);
    }
    
}
