/*
 * Implements FCDB BOOL-INT, which turns a generalized boolean into an integer: NIL gives 0 and any
 * other value, such as T or 7, gives 1.
 */
package org.jallelix.lisp;

public final class serialization_tmpEEIABDNX_16 extends CompiledPrimitive {
   private static final LispInteger ONE =
      Fixnum.constants[1];

   private static final LispInteger ZERO =
      Fixnum.constants[0];


   @Override
   public LispObject execute(final LispObject bool)
   {

      if (bool != NIL)
         return ONE;
      else
         return ZERO;
   }


   public serialization_tmpEEIABDNX_16() {
      super(Lisp.internInPackage("BOOL-INT", "FCDB"), lambdaList);
   }


   private static final LispObject lambdaList =
      (LispObject) Lisp.readObjectFromString("(BOOL)");
}
