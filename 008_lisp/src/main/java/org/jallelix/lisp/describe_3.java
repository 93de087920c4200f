/*
 * Implements SYSTEM::%DESCRIBE-OBJECT with the lambda list (OBJECT STREAM). It computes the
 * object's TYPE-OF and passes the object and that type to FORMAT on the stream, using the
 * describe_4 instance created once in the static block as the format function.
 */
package org.jallelix.lisp;

public final class describe_3 extends CompiledPrimitive {
   static final Symbol FORMAT;
   static final Symbol TYPE_OF;
   static final LispObject DESCRIBE_TYPE_FUNCTION;

   @Override
   public final LispObject execute(LispObject object, LispObject stream) {
      LispThread thread = LispThread.currentThread();
      return thread.execute(FORMAT, stream, DESCRIBE_TYPE_FUNCTION, object, thread.execute(TYPE_OF, object));
   }

   public describe_3() {
      super(Lisp.internInPackage("%DESCRIBE-OBJECT", "SYSTEM"), Lisp.readObjectFromString("(OBJECT STREAM)"));
   }

   static {
      FORMAT = Symbol.FORMAT;
      TYPE_OF = Symbol.TYPE_OF;
      DESCRIBE_TYPE_FUNCTION = new describe_4();
   }
}
