/*
 * Expands a SETF form for HEADER-TYPE. Given a value and an instance, it returns (STRUCTURE-SET
 * (THE HEADER instance) 0 value), so the write goes to slot 0 of a header. The symbols and the
 * slot index it needs are fixed in the static block.
 */
package org.jallelix.lisp;

// (setf (header-type orange) :foo) => (structure-set (the header orange) 0 :foo)
public final class chunk_tree_tmpCYTP5ZY5_7 extends CompiledPrimitive
{
   static final LispInteger ZERO;
   static final Symbol THE;
   static final Symbol HEADER;
   static final Symbol STRUCTURE_SET;

   @Override
   public LispObject execute(LispObject entity)
   {
      LispThread thread = LispThread.currentThread();
      // The form must carry exactly two arguments, to match the (VALUE INSTANCE) lambda list. With
      // any other count, the form itself is returned.
      if (((Fixnum)thread.execute(Symbol.LENGTH, entity.cdr())).value != 2) {
         // Gathers the argument-count details: kind DEFMACRO, the name (SETF HEADER-TYPE), the
         // arguments given, the lambda list, and a minimum and maximum of two.
         thread.execute(Symbol.LIST, new LispObject[] {
                  ARG_COUNT_ERROR,
                  KIND, Symbol.DEFMACRO,
                  Keyword.NAME, SETF_HEADER_TYPE,
                  ARGUMENT, entity.cdr(),
                  LAMBDA_LIST, VALUE_INSTANCE,
                  MINIMUM, TWO,
                  MAXIMUM, TWO });
         thread._values = null;
         return entity;
      }
      // The value is the first argument and the instance is the second, so arguments (:foo orange)
      // give value :foo and instance orange.
      LispObject value = entity.cadr();
      LispObject instance = entity.cdr().cadr();
      // Builds the expansion from the innermost cons outward, with ZERO as the slot index. For the
      // example above the result is (structure-set (the header orange) 0 :foo).
      return new Cons(STRUCTURE_SET,
                      new Cons(new Cons(THE,
                                        new Cons(HEADER,
                                                 new Cons(instance))),
                               new Cons(ZERO, new Cons(value))));
   }

   static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
   static final Symbol KIND = Lisp.internKeyword("KIND");
   static final LispObject SETF_HEADER_TYPE = Lisp.readObjectFromString("(SETF HEADER-TYPE)");
   static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
   static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
   static final LispObject VALUE_INSTANCE /*(VALUE INSTANCE)*/ = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
   static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
   static final LispInteger TWO = Fixnum.constants[2];
   static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

   public chunk_tree_tmpCYTP5ZY5_7()
   {
      super(Lisp.NIL, Lisp.readObjectFromString("(#11?)"));
   }

   static
   {
      STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
      THE = Symbol.THE;
      HEADER = Lisp.internInPackage("HEADER", "FCFS");
      ZERO = Fixnum.constants[0];
   }
}
