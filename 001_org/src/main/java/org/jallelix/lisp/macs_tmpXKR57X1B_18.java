/*
 * Implements MAKE-STARTWORD-NODE with no arguments: every call returns the same list (STARTWORD),
 * read once when the class loads, rather than a fresh list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// MAKE-STARTWORD-NODE
public final class macs_tmpXKR57X1B_18 extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        return STARTWORD_LIST;
    }
    
    static final LispObject STARTWORD_LIST = readObjectFromString("(STARTWORD)");

    public macs_tmpXKR57X1B_18()
    {
        super(internInPackage("MAKE-STARTWORD-NODE", "LISPBUILDER-REGEX"), NIL);
    }
}
