/*
 * Rewrites a one-argument call form for BLOCK-TARGET into a direct read of slot 6 of a
 * JVM::BLOCK-NODE via SYSTEM::STRUCTURE-REF, with the argument wrapped in a THE declaration. The
 * argument form is copied into the result, not evaluated. Read index 6 matches the write index in
 * BlockTargetSetfTransform, so reads and writes through BLOCK-TARGET address one field.
 */
package org.jallelix.lisp;

public final class BlockTargetTransform extends CompiledPrimitive {
   @Override
   public final LispObject execute(LispObject form) { 
   
  
        LispThread thread = LispThread.currentThread();
        
        // Any count other than one, including a bare (BLOCK-TARGET), returns the form unchanged.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1)
          {	    
            // Return unmodified form.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND,
                                  DEFMACRO, NAME, BLOCK_TARGET, ARGUMENT, 
                                  form.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST, 
                                  MINIMUM, ONE, MAXIMUM, ONE}); 
            // Clears the multiple values the LIST call may have left on the thread.
            thread._values = null;
            return form;
          }

        final LispObject block = form.cadr();

        // Example: (BLOCK-TARGET blk) becomes (STRUCTURE-REF (THE BLOCK-NODE blk) 6).
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE,
                        new Cons(BLOCK_NODE,
                                new Cons(block))),
                 new Cons(SLOT_INDEX)));
    
    
   };

   public BlockTargetTransform() {
       super(Lisp.NIL, Lisp.readObjectFromString("(#255?)"));
   }

   static final Symbol LENGTH           = Symbol.LENGTH;
   static final Symbol LIST             = Symbol.LIST;
   static final Symbol BLOCK_NODE   =
       Lisp.internInPackage("BLOCK-NODE", "JVM");
   static final Symbol BLOCK_TARGET =
       Lisp.internInPackage("BLOCK-TARGET", "JVM");
   
   static final Symbol ARG_COUNT_ERROR  =
       Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
   static final Symbol KIND             = Lisp.internKeyword("KIND");
   static final Symbol DEFMACRO         = Symbol.DEFMACRO;
   static final Symbol NAME             = Keyword.NAME;
   static final Symbol ARGUMENT         = Lisp.internKeyword("ARGUMENT");
   static final Symbol LAMBDA_LIST      = Lisp.internKeyword("LAMBDA-LIST");
   static final LispObject INSTANCE_LAMBDA_LIST =
       Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
   static final Symbol MINIMUM          = Lisp.internKeyword("MINIMUM");
   static final Symbol MAXIMUM          = Lisp.internKeyword("MAXIMUM");
   static final LispInteger ONE         = Fixnum.constants[1];
   static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
   /**
    * Shared with BlockTargetSetfTransform. Changing one without the other makes reads and writes
    * hit different slots.
    */
   static final LispInteger SLOT_INDEX  = Fixnum.constants[6];
   
   static final Symbol THE = Symbol.THE;


}
