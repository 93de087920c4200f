/*
 * Defines LEAVES-BESIDES, which takes a version and a catalogue. It applies LEAVES to one slot of
 * the catalogue and returns that list with the version removed by REMOVE. REQUIRE-TYPE checks that
 * the argument is a CATALOGUE before the slot is read.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_109 extends CompiledPrimitive
{
    static final Symbol LEAVES_SYMBOL;
    static final Symbol REMOVE_SYMBOL = Symbol.REMOVE;
    static final Symbol REQUIRE_TYPE_SYMBOL;
    static final Symbol CATALOGUE_SYMBOL;
    static {
        LEAVES_SYMBOL =
            Lisp.internInPackage("LEAVES", "FCDB");
        REQUIRE_TYPE_SYMBOL =
            Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        CATALOGUE_SYMBOL =
            Lisp.internInPackage("CATALOGUE", "FCDB");
    }

// ### leaves-besides version cat
    public final LispObject execute(final LispObject version,
                                    final LispObject cat) {
        final LispThread thread = LispThread.currentThread();
// #_remove version (#_leaves (_slotValue_1 cat))
// #_leaves (_slotValue_1 cat)
        final Symbol REMOVE_SYMBOL2 = REMOVE_SYMBOL;
        final LispObject VERSION = version;
        final Symbol LEAVES_SYMBOL2 = LEAVES_SYMBOL;
        final LispObject SLOT_VALUE_1 = cat;
        final Symbol REQUIRE_TYPE_SYMBOL2 = REQUIRE_TYPE_SYMBOL;
        final LispObject thisCat = SLOT_VALUE_1;
        final Symbol CATALOGUE_SYMBOL2 = CATALOGUE_SYMBOL;
        // Runs before the slot read, so an argument that is not a CATALOGUE is refused before any
        // slot access; its return value is ignored.
        thread.execute(REQUIRE_TYPE_SYMBOL2, thisCat, CATALOGUE_SYMBOL2);
        LispObject catalogueSlot = thisCat.getSlotValue_1();
        final LispObject result = thread.execute(LEAVES_SYMBOL2, catalogueSlot);
        thread._values = null;
        // REMOVE compares with EQL by default and drops every matching element: leaves (2 3 4)
        // with version 3 give (2 4). If the version is absent, the elements come back unchanged,
        // and NIL leaves give NIL.
        return thread.execute(REMOVE_SYMBOL2, VERSION, result);
    }

    public transforms_tmp1MMGY0Z2_109() {
        super(Lisp.internInPackage("LEAVES-BESIDES", "FCDB"),
              Lisp.readObjectFromString("(VERSION CAT)"));
    }
}
