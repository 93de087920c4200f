/*
 * MAKE-ENDWORD-NODE returns one constant list, (ENDWORD), on every call, so all callers share the
 * same cons and a change made through one caller is seen by all.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_20 extends CompiledPrimitive {
   static final LispObject ENDWORD_NODE = Lisp.readObjectFromString("(ENDWORD)");

   public macs_tmpXKR57X1B_20() {
      super(Lisp.internInPackage("MAKE-ENDWORD-NODE", "LISPBUILDER-REGEX"), Lisp.NIL);
   }

   @Override
   public final LispObject execute() {
      return ENDWORD_NODE;
   }
}
