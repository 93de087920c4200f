/*
 * Registers macs_tmpXKR57X1B_207 as the source transform for the setf name (SETF
 * MATCHER-MATCHEXPR). The name is read from text, and the expander is built once, at class load.
 * execute returns SET-SOURCE-TRANSFORM's result.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_206 extends CompiledPrimitive {
   static final LispObject SETF_MATCHER_MATCHEXPR;
   static final Symbol SET_SOURCE_TRANSFORM;
   static final LispObject SETF_MATCHER_MATCHEXPR_EXPANDER;

   public macs_tmpXKR57X1B_206() {
      super(Lisp.NIL, Lisp.NIL);
   }

   @Override
   public final LispObject execute() {
      return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_MATCHER_MATCHEXPR, SETF_MATCHER_MATCHEXPR_EXPANDER);
   }

   static {
      SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
      SETF_MATCHER_MATCHEXPR = Lisp.readObjectFromString("(SETF MATCHER-MATCHEXPR)");
      SETF_MATCHER_MATCHEXPR_EXPANDER = new macs_tmpXKR57X1B_207();
   }
}
