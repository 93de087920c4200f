/*
 * Rewrites a one-argument call form for BLOCK-NON-LOCAL-RETURN-P into a direct read of slot 7 of a
 * JVM::BLOCK-NODE via SYSTEM::STRUCTURE-REF. The result is built from fresh cons cells around the
 * caller's argument form, so the argument is only placed, not evaluated. Slot 7 is shared with the
 * setf transform and the reader installer for the same accessor.
 */
package org.jallelix.lisp;

public final class BlockNonLocalReturnPTransform extends CompiledPrimitive {
   @Override
   public final LispObject execute(LispObject form) { 
   
  
        LispThread thread = LispThread.currentThread();
        
        // Only a form with exactly one argument is rewritten. With zero or several arguments, the
        // original form is returned unchanged.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1)
          {	    
            // Return unmodified form.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND,
                                  DEFMACRO, NAME, BLOCK_NON_LOCAL_RETURN_P, ARGUMENT, 
                                  form.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST, 
                                  MINIMUM, ONE, MAXIMUM, ONE}); 
            // Resets the multiple values the LIST call may have left on the thread.
            thread._values = null;
            return form;
          }

        final LispObject instance = form.cadr();

        // Example: for (BLOCK-NON-LOCAL-RETURN-P x), cadr is x and the result is (STRUCTURE-REF
        // (THE BLOCK-NODE x) 7).
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE,
                        new Cons(BLOCK_NODE,
                                new Cons(instance))),
                 new Cons(SLOT_INDEX)));
    
    
   };

   public BlockNonLocalReturnPTransform() {
       super(Lisp.NIL, Lisp.readObjectFromString("(#257?)"));
   }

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
   static final Symbol LENGTH           = Symbol.LENGTH;
   static final Symbol LIST             = Symbol.LIST;
   static final Symbol BLOCK_NODE   =
       Lisp.internInPackage("BLOCK-NODE", "JVM");
   static final Symbol BLOCK_NON_LOCAL_RETURN_P =
       Lisp.internInPackage("BLOCK-NON-LOCAL-RETURN-P", "JVM");
   static final LispInteger ONE = Fixnum.constants[1];
   /**
    * Must stay equal to the setf transform's index, or writes and reads reach different slots.
    */
   static final LispInteger SLOT_INDEX  = Fixnum.constants[7];
   static final Symbol THE = Symbol.THE;
   static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

}
