/*
 * Registers BlockNonLocalReturnPSetfTransform under the name (SETF BLOCK-NON-LOCAL-RETURN-P)
 * through SYSTEM::SET-SOURCE-TRANSFORM. That transform turns such calls into a STRUCTURE-SET on
 * slot 7. One instance is made at class load and reused by every execute call.
 */
package org.jallelix.lisp;

public final class BlockNonLocalReturnPSetfInstaller extends CompiledPrimitive {
   static final Symbol SET_SOURCE_TRANSFORM =
       Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
   static final LispObject SETF_BLOCK_NON_LOCAL_RETURN_P =
       Lisp.readObjectFromString("(SETF BLOCK-NON-LOCAL-RETURN-P)");
   static final LispObject BLOCK_NON_LOCAL_RETURN_P_SETF_TRANSFORM = new BlockNonLocalReturnPSetfTransform();
   @Override
   public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_BLOCK_NON_LOCAL_RETURN_P, BLOCK_NON_LOCAL_RETURN_P_SETF_TRANSFORM);
    };

   public BlockNonLocalReturnPSetfInstaller() {
       super(Lisp.NIL, Lisp.NIL);
   }

}
