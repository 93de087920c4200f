/*
 * Defines FCDB::VERSION-TABLES of one argument, VERSION. It looks the argument up in the hash
 * table held by *NAMES*, using the value of *EMPTY-REF* when the key is missing, and checks the
 * result against type REFERENCED-OBJ. It then passes the function in _8 and the object's first
 * slot to MAPHASH2. Finally, REMOVE drops each entry whose key, computed by _9, is the underscore
 * character.
 */
package org.jallelix.lisp;

public final class table_versions_tmpFFVM79XR_7 extends CompiledPrimitive {
    static final LispObject VALUE_FUNCTION
    = new table_versions_tmpFFVM79XR_8();
    static final LispObject KEY_FUNCTION
    = new table_versions_tmpFFVM79XR_9();
    static final Symbol KEY_SYMBOL
    = Keyword.KEY;
    static final Symbol REFERENCED_OBJ_SYMBOL
    = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
    static final Symbol REQUIRE_TYPE_SYMBOL
    = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol EMPTY_REF_SYMBOL
    = Lisp.internInPackage("*EMPTY-REF*", "FCDB");
    static final Symbol NAMES_SYMBOL
    = Lisp.internInPackage("*NAMES*", "FCDB");
    static final Symbol GETHASH_SYMBOL
    = Symbol.GETHASH;
    static final Symbol MAPHASH2_SYMBOL
    = Lisp.internInPackage("MAPHASH2", "FCDB");
    static final LispCharacter UNDERSCORE
    = LispCharacter.getInstance('_');
    
    static final Symbol REMOVE_SYMBOL
    = Symbol.REMOVE;
        @Override
        public final LispObject execute(final LispObject lispObject) {
            final LispThread currentThread = LispThread.currentThread();
            final Symbol symbol = REMOVE_SYMBOL;
            final LispCharacter lispCharacter = UNDERSCORE;
            final Symbol symbol2 = MAPHASH2_SYMBOL;
            final LispObject lispObject2 = VALUE_FUNCTION;
            final LispObject obj = currentThread.execute(GETHASH_SYMBOL, lispObject, 
                    NAMES_SYMBOL.symbolValue(currentThread), 
                    EMPTY_REF_SYMBOL.symbolValue(currentThread));
            currentThread._values = null;
            // The type check runs before getSlotValue_1, so the slot is read only from an object
            // that has passed REQUIRE-TYPE.
            currentThread.execute(REQUIRE_TYPE_SYMBOL, obj, REFERENCED_OBJ_SYMBOL);
            final LispObject execute = currentThread.execute(symbol2, lispObject2, obj.getSlotValue_1());
            final Symbol symbol3 = KEY_SYMBOL;
            final LispObject lispObject3 = KEY_FUNCTION;
            currentThread._values = null;
            // REMOVE compares with EQL by default, so an element is dropped exactly when the key
            // function returns the character _ itself.
            return currentThread.execute(symbol, lispCharacter, execute, symbol3, lispObject3);
        }
    
    public table_versions_tmpFFVM79XR_7() {
        super(Lisp.internInPackage("VERSION-TABLES", "FCDB"), Lisp.readObjectFromString("(VERSION)"));
    }
}
