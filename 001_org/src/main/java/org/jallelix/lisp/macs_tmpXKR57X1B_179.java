/*
 * Implements RESOLVE-LINKFN. It fetches element instr-num of closure-vec, checks it against
 * CLOSURE-INFO with REQUIRE-TYPE, and returns slot 2, the slot that CLOSURE-INFO-LINKFN reads and
 * its setf form writes.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// RESOLVE-LINKFN
public final class macs_tmpXKR57X1B_179 extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject closureVec, LispObject instrNum)
    {
      LispThread thread = LispThread.currentThread();
      // instrNum is converted with intValue, so it must be an integer within the vector's index
      // range.
      LispObject closureInfo = closureVec.AREF(instrNum.intValue());
      thread.execute(REQUIRE_TYPE, closureInfo, CLOSURE_INFO);
      return closureInfo.getSlotValue_2();
    }

    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");
    
    static final Symbol CLOSURE_INFO = internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");

    public macs_tmpXKR57X1B_179() {
      super(internInPackage("RESOLVE-LINKFN", "LISPBUILDER-REGEX"), readObjectFromString("(CLOSURE-VEC INSTR-NUM)"));
    }
}
