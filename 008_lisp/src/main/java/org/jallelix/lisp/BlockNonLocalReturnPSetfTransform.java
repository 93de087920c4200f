/*
 * Rewrites a two-argument setf call form (f v b) into a direct SYSTEM::STRUCTURE-SET that stores v
 * into slot 7 of a JVM::BLOCK-NODE, with b wrapped in a THE declaration. The new value comes first
 * and the instance second, matching the (VALUE INSTANCE) lambda list kept among the constants.
 * BlockNonLocalReturnPTransform reads the same slot, so a write here is what that read returns.
 */
package org.jallelix.lisp;

public final class BlockNonLocalReturnPSetfTransform extends CompiledPrimitive {
   @Override
   public final LispObject execute(LispObject form) { 
   
  
        LispThread thread = LispThread.currentThread();
        
        // Exactly two arguments are needed. Any other count returns the form untouched.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
          {	    
            // Return unmodified form.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND,
                                  DEFMACRO, NAME, SETF_BLOCK_NON_LOCAL_RETURN_P, ARGUMENT, 
                                  form.cdr(), LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST, 
                                  MINIMUM, TWO, MAXIMUM, TWO}); 
            // Resets the thread's multiple values left by the LIST call before returning one
            // value.
            thread._values = null;
            return form;
          }

        final LispObject value = form.cadr();
        // This is the third element of the form: for (f v b), cdr is (v b), so its cadr is b.
        final LispObject instance = form.cdr().cadr();

        // Example: (f v b) becomes (STRUCTURE-SET (THE BLOCK-NODE b) 7 v).
        final LispObject list = new Cons(STRUCTURE_SET,
                new Cons(new Cons(THE,
                        new Cons(BLOCK_NODE,
                                new Cons(instance))),
                 new Cons(SLOT_INDEX, new Cons(value))));
        return list;
    
    
   };

   public BlockNonLocalReturnPSetfTransform() {
       super(Lisp.NIL, Lisp.readObjectFromString("(#258?)"));
   }

   static final Symbol ARG_COUNT_ERROR  =
       Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
   static final Symbol KIND             = Lisp.internKeyword("KIND");
   static final Symbol DEFMACRO         = Symbol.DEFMACRO;
   static final Symbol NAME             = Keyword.NAME;
   static final Symbol ARGUMENT         = Lisp.internKeyword("ARGUMENT");
   static final Symbol LAMBDA_LIST      = Lisp.internKeyword("LAMBDA-LIST");
   static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
       Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
   static final Symbol MINIMUM          = Lisp.internKeyword("MINIMUM");
   static final Symbol MAXIMUM          = Lisp.internKeyword("MAXIMUM");
   static final Symbol LENGTH           = Symbol.LENGTH;
   static final Symbol LIST             = Symbol.LIST;
   static final LispInteger TWO         = Fixnum.constants[2];
   static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
   static final LispObject SETF_BLOCK_NON_LOCAL_RETURN_P =
       Lisp.readObjectFromString("(SETF BLOCK-NON-LOCAL-RETURN-P)");
   /**
    * Equal to the read index in BlockNonLocalReturnPTransform and in the reader installer.
    * Changing only one of them splits reads and writes across slots.
    */
   static final LispInteger SLOT_INDEX  = Fixnum.constants[7];
   static final Symbol BLOCK_NODE = 
       Lisp.internInPackage("BLOCK-NODE", "JVM");
   static final Symbol THE = Symbol.THE;

}
