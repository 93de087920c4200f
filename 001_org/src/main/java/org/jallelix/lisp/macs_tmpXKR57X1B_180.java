/*
 * Implements RESOLVE-INITFN. It fetches element instr-num of closure-vec, checks it against
 * CLOSURE-INFO with REQUIRE-TYPE, and returns slot 1, the slot that CLOSURE-INFO-INITFN reads and
 * its setf form writes.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// RESOLVE-INITFN
public final class macs_tmpXKR57X1B_180 extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject closureVec, LispObject instrNum)
    {
      LispThread thread = LispThread.currentThread();
      LispObject closureInfo = closureVec.AREF(instrNum.intValue());
      thread.execute(REQUIRE_TYPE, closureInfo, CLOSURE_INFO);
      // Slot 1 here pairs with index 1 in the STRUCTURE-REF and STRUCTURE-SET expansions for
      // CLOSURE-INFO-INITFN.
      return closureInfo.getSlotValue_1();
    }

    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");
    
    static final Symbol CLOSURE_INFO = internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");    

    public macs_tmpXKR57X1B_180() {
      super(internInPackage("RESOLVE-INITFN", "LISPBUILDER-REGEX"), readObjectFromString("(CLOSURE-VEC INSTR-NUM)"));
    }
}
