/*
 * Registers the (SETF BLOCK-ID-VARIABLE) source transform. Each execute call passes that name and
 * the same BlockIdVariableSetfTransform instance, created once at class initialization, to
 * SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class BlockIdVariableSetfInstaller extends CompiledPrimitive {
   static final Symbol SET_SOURCE_TRANSFORM =
       Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
   static final LispObject SETF_BLOCK_ID_VARIABLE =
       Lisp.readObjectFromString("(SETF BLOCK-ID-VARIABLE)");
   static final LispObject BLOCK_ID_VARIABLE_SETF_TRANSFORM = new BlockIdVariableSetfTransform();
   @Override
   public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_BLOCK_ID_VARIABLE, BLOCK_ID_VARIABLE_SETF_TRANSFORM);
    };

   public BlockIdVariableSetfInstaller() {
       super(Lisp.NIL, Lisp.NIL);
   }

}
