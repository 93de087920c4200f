/*
 * Registers BlockTargetSetfTransform under the name (SETF BLOCK-TARGET) by calling
 * SYSTEM::SET-SOURCE-TRANSFORM. A single transform instance, created at class initialization, is
 * reused by every execute call.
 */
package org.jallelix.lisp;

public final class BlockTargetSetfInstaller extends CompiledPrimitive {
   static final Symbol SET_SOURCE_TRANSFORM =
       Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
   static final LispObject SETF_BLOCK_TARGET =
       Lisp.readObjectFromString("(SETF BLOCK-TARGET)");
   static final LispObject SETF_BLOCK_TARGET_TRANSFORM = new BlockTargetSetfTransform();
   @Override
   public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_BLOCK_TARGET, SETF_BLOCK_TARGET_TRANSFORM);
    };

   public BlockTargetSetfInstaller() {
       super(Lisp.NIL, Lisp.NIL);
   }

}
