/*
 * Rewrites a two-argument setf call form for BLOCK-TARGET into a direct SYSTEM::STRUCTURE-SET on
 * slot 6 of a JVM::BLOCK-NODE, with the instance wrapped in a THE declaration. Argument order
 * follows the (VALUE INSTANCE) lambda list: the new value is the first argument and the block node
 * the second. BlockTargetTransform reads the same slot 6.
 */
package org.jallelix.lisp;

public final class BlockTargetSetfTransform extends CompiledPrimitive {
   @Override
   public final LispObject execute(LispObject form) { 
   
  
        LispThread thread = LispThread.currentThread();
        
        // Anything other than exactly two arguments leaves the form unchanged.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
          {	    
            // Return unmodified form.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND,
                                  DEFMACRO, NAME, SETF_BLOCK_TARGET, ARGUMENT, 
                                  form.cdr(), LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST, 
                                  MINIMUM, TWO, MAXIMUM, TWO}); 
            // Clears multiple values left on the thread by the LIST call.
            thread._values = null;
            return form;
          }

        final LispObject value = form.cadr();
        // The third element of the form: for (f v b), cdr is (v b) and its cadr is b.
        final LispObject instance = form.cdr().cadr();

        // Example: (f v b) becomes (STRUCTURE-SET (THE BLOCK-NODE b) 6 v).
        return new Cons(STRUCTURE_SET,
                new Cons(new Cons(THE,
                        new Cons(BLOCK_NODE,
                                new Cons(instance))),
                 new Cons(SLOT_INDEX, new Cons(value))));
    
    
   };

   public BlockTargetSetfTransform() {
       super(Lisp.NIL, Lisp.readObjectFromString("(#256?)"));
   }

   static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
       Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
   static final Symbol LENGTH           = Symbol.LENGTH;


   static final Symbol LIST             = Symbol.LIST;
   static final Symbol BLOCK_NODE   =
       Lisp.internInPackage("BLOCK-NODE", "JVM");
   
   static final Symbol ARG_COUNT_ERROR  =
       Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
   static final Symbol KIND             = Lisp.internKeyword("KIND");
   static final Symbol DEFMACRO         = Symbol.DEFMACRO;
   static final Symbol NAME             = Keyword.NAME;
   static final Symbol ARGUMENT         = Lisp.internKeyword("ARGUMENT");
   static final Symbol LAMBDA_LIST      = Lisp.internKeyword("LAMBDA-LIST");
   static final Symbol MINIMUM          = Lisp.internKeyword("MINIMUM");
   static final Symbol MAXIMUM          = Lisp.internKeyword("MAXIMUM");
   static final LispInteger TWO         = Fixnum.constants[2];
   static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
   static final LispObject SETF_BLOCK_TARGET           =
       Lisp.readObjectFromString("(SETF BLOCK-TARGET)");
   /**
    * Write-side index. It must equal BlockTargetTransform's read index.
    */
   static final LispInteger SLOT_INDEX  = Fixnum.constants[6];
   static final Symbol THE = Symbol.THE;


}
