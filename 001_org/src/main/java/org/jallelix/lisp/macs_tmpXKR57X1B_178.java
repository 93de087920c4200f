/*
 * Implements RESOLVE-INSTR. It reads the element at index instr-num of closure-vec, requires that
 * element to be a CLOSURE-INFO, and returns its slot 0.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// RESOLVE-INSTR
public final class macs_tmpXKR57X1B_178 extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject closureVec, LispObject instrNum)
    {
      LispThread thread = LispThread.currentThread();
      // instrNum is converted with intValue, so it must be an integer within the vector's index
      // range.
      LispObject closureInfo = closureVec.AREF(instrNum.intValue());
      // REQUIRE-TYPE runs first, so the slot read happens only after the element has been checked
      // against CLOSURE-INFO.
      thread.execute(REQUIRE_TYPE, closureInfo, CLOSURE_INFO);
      return closureInfo.getSlotValue_0();
    }

    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");
    
    static final Symbol CLOSURE_INFO = internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");

    public macs_tmpXKR57X1B_178() {
      super(internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX"), readObjectFromString("(CLOSURE-VEC INSTR-NUM)"));
    }
}
