/*
 * Expands a two-argument (SETF MATCHER-MATCHEXPR) form into a store into slot 4 of a MATCHER
 * structure. execute receives the whole form and, when exactly two arguments follow the operator,
 * returns a STRUCTURE-SET call. On any other count it builds an ARG-COUNT-ERROR description, with
 * both bounds 2, and returns the form unchanged.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_207 extends CompiledPrimitive {
   static final LispObject LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
   static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
   static final Symbol LENGTH = Symbol.LENGTH;
   static final Symbol THE;
   static final Symbol LIST;
   static final Symbol ARG_COUNT_ERROR;
   static final Symbol KIND;
   static final Symbol DEFMACRO;
   static final Symbol NAME_KEYWORD;
   static final LispObject SETF_MATCHER_MATCHEXPR;
   static final Symbol ARGUMENT;
   static final Symbol MINIMUM;
   static final LispInteger ARG_COUNT;
   static final Symbol MAXIMUM;
   static final Symbol STRUCTURE_SET;
   static final Symbol MATCHER;
   static final LispInteger FIELD_INDEX;

   public macs_tmpXKR57X1B_207() {
      super(Lisp.NIL, Lisp.readObjectFromString("(#58?)"));
   }

   @Override
   public final LispObject execute(LispObject form) {
      LispThread thread = LispThread.currentThread();
      // The operator is not counted, so (f v m) gives 2 and expands, while (f v m x) gives 3 and
      // takes the error path.
      if(((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2) {
         // Wrong number of arguments: build the error description and leave the form unexpanded.
         Symbol listFunction = LIST;
         LispObject[] errorArgs = new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME_KEYWORD, SETF_MATCHER_MATCHEXPR, ARGUMENT, form.cdr(), LAMBDA_LIST_KEYWORD, LAMBDA_LIST, MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT};
         thread.execute(listFunction, errorArgs);
         // Resets the thread's _values after the LIST call, before the form is returned.
         thread._values = null;
         return form;
      } else {
         LispObject value = form.cadr();
         // The value is taken first and the instance second, per the (VALUE INSTANCE) lambda list.
         // (f v m) becomes (STRUCTURE-SET (THE MATCHER m) 4 v).
         LispObject instance = form.cdr().cadr();
         return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(MATCHER, new Cons(instance))), new Cons(FIELD_INDEX, new Cons(value))));
      }
   }

   static {
      ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
      KIND = Lisp.internKeyword("KIND");
      DEFMACRO = Symbol.DEFMACRO;
      NAME_KEYWORD = Keyword.NAME;
      SETF_MATCHER_MATCHEXPR = Lisp.readObjectFromString("(SETF MATCHER-MATCHEXPR)");
      ARGUMENT = Lisp.internKeyword("ARGUMENT");
      MINIMUM = Lisp.internKeyword("MINIMUM");
      ARG_COUNT = Fixnum.constants[2];
      MAXIMUM = Lisp.internKeyword("MAXIMUM");
      STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
      THE = Symbol.THE;
      MATCHER = Lisp.internInPackage("MATCHER", "LISPBUILDER-REGEX");
      // Slot 4 must agree with the MATCHER-MATCHEXPR reader and its STRUCTURE-REF expansion.
      FIELD_INDEX = Fixnum.constants[4];
      LIST = Symbol.LIST;
   }
}
