/*
 * Expands a one-argument MATCHER-MATCHEXPR call into a direct read of slot 4 of a MATCHER
 * structure. execute receives the whole form, and when exactly one argument follows the operator
 * it returns (STRUCTURE-REF (THE MATCHER x) 4). Otherwise it builds an ARG-COUNT-ERROR
 * description, with minimum and maximum both 1, and hands back the form unexpanded.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_205 extends CompiledPrimitive {
   static final LispObject LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
   static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
   static final Symbol LENGTH = Symbol.LENGTH;
   static final Symbol THE;
   static final Symbol LIST;
   static final Symbol ARG_COUNT_ERROR;
   static final Symbol KIND;
   static final Symbol DEFMACRO;
   static final Symbol NAME_KEYWORD;
   static final Symbol MATCHER_MATCHEXPR;
   static final Symbol ARGUMENT;
   static final Symbol MINIMUM;
   static final LispInteger ARG_COUNT;
   static final Symbol MAXIMUM;
   static final Symbol STRUCTURE_REF;
   static final Symbol MATCHER;
   static final LispInteger FIELD_INDEX;

   public macs_tmpXKR57X1B_205() {
      super(Lisp.NIL, Lisp.readObjectFromString("(#57?)"));
   }

   @Override
   public final LispObject execute(LispObject form) {
      LispThread thread = LispThread.currentThread();
      // (MATCHER-MATCHEXPR m) counts 1 and expands. A call with no arguments or with two arguments
      // fails this test.
      if(((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
         // Wrong number of arguments: build the error description and leave the form unexpanded.
         Symbol listFunction = LIST;
         LispObject[] errorArgs = new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME_KEYWORD, MATCHER_MATCHEXPR, ARGUMENT, form.cdr(), LAMBDA_LIST_KEYWORD, LAMBDA_LIST, MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT};
         thread.execute(listFunction, errorArgs);
         // Clears the _values the LIST call left on the thread before the form is returned.
         thread._values = null;
         return form;
      } else {
         LispObject instance = form.cadr();
         return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(MATCHER, new Cons(instance))), new Cons(FIELD_INDEX)));
      }
   }

   static {
      ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
      KIND = Lisp.internKeyword("KIND");
      DEFMACRO = Symbol.DEFMACRO;
      NAME_KEYWORD = Keyword.NAME;
      MATCHER_MATCHEXPR = Lisp.internInPackage("MATCHER-MATCHEXPR", "LISPBUILDER-REGEX");
      ARGUMENT = Lisp.internKeyword("ARGUMENT");
      MINIMUM = Lisp.internKeyword("MINIMUM");
      ARG_COUNT = Fixnum.constants[1];
      MAXIMUM = Lisp.internKeyword("MAXIMUM");
      STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
      THE = Symbol.THE;
      MATCHER = Lisp.internInPackage("MATCHER", "LISPBUILDER-REGEX");
      // This is the slot 4 that macs_tmpXKR57X1B_203 reads through MATCHER-MATCHEXPR and that the
      // setf expansion in macs_tmpXKR57X1B_207 writes.
      FIELD_INDEX = Fixnum.constants[4];
      LIST = Symbol.LIST;
   }
}
