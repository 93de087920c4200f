/*
 * Registers macs_tmpXKR57X1B_202 as the source transform for the setf name (SETF
 * MATCHER-MATCHSTR). Both the name and the expander are created once, at class load. execute
 * returns SET-SOURCE-TRANSFORM's result.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_201 extends CompiledPrimitive {
   static final LispObject SETF_MATCHER_MATCHSTR;
   static final Symbol SET_SOURCE_TRANSFORM;
   static final LispObject SETF_MATCHER_MATCHSTR_EXPANDER;

   public macs_tmpXKR57X1B_201() {
      super(Lisp.NIL, Lisp.NIL);
   }

   @Override
   public final LispObject execute() {
      return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_MATCHER_MATCHSTR, SETF_MATCHER_MATCHSTR_EXPANDER);
   }

   static {
      SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
      SETF_MATCHER_MATCHSTR = Lisp.readObjectFromString("(SETF MATCHER-MATCHSTR)");
      SETF_MATCHER_MATCHSTR_EXPANDER = new macs_tmpXKR57X1B_202();
   }
}
