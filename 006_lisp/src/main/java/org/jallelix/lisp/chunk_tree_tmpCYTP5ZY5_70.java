/*
 * Computes how many levels a header's chunk tree has. The result is 1 when the header's slot 3
 * holds zero. Otherwise it is the LENGTH of what BRANCH-INDICES returns for that value with a
 * start of 0.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_70 extends CompiledPrimitive
{
   static final LispInteger ONE;
   static final Symbol BRANCH_INDICES;
   static final Symbol LENGTH;
   static final LispInteger ZERO;
   static final Symbol HEADER;

   @Override
   public LispObject execute(LispObject header)
   {
      LispThread thread = LispThread.currentThread();
      // The type check runs first, so slot 3 is only read from a HEADER structure.
      thread.execute(REQUIRE_TYPE, header, HEADER);
      LispObject branchIndices = header.getSlotValue_3();
      // A zero in slot 3 means a single level, and BRANCH-INDICES is never called.
      if (branchIndices.zerop()) {
         return ONE;
      }
      Symbol length = LENGTH;
      LispObject args = thread.execute(BRANCH_INDICES, branchIndices, ZERO);
      // Clears any multiple values left by BRANCH-INDICES before LENGTH is called.
      thread._values = null;
      return thread.execute(length, args);
   }

   static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

   public chunk_tree_tmpCYTP5ZY5_70()
   {
      super(Lisp.internInPackage("COMPUTE-DEPTH1", "FCFS"), Lisp.readObjectFromString("(HEADER)"));
   }

   static
   {
      HEADER = Lisp.internInPackage("HEADER", "FCFS");
      ONE = Fixnum.constants[1];
      LENGTH = Symbol.LENGTH;
      BRANCH_INDICES = Lisp.internInPackage("BRANCH-INDICES", "FCFS");
      ZERO = Fixnum.constants[0];
   }
}
