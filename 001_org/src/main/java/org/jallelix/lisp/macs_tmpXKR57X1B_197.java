/*
 * Expands a two-argument (SETF MATCHER-NUMREGS) form into a slot store on a MATCHER structure.
 * execute receives the whole form and checks that exactly two arguments follow the operator. If
 * they do, it returns a STRUCTURE-SET call. On any other count it builds an ARG-COUNT-ERROR
 * description list and returns the original form. Every symbol is interned once, at class load,
 * and shared by all calls.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_197 extends CompiledPrimitive {
   static final LispObject LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
   static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
   static final Symbol LENGTH = Symbol.LENGTH;
   static final Symbol THE;
   static final Symbol LIST;
   static final Symbol ARG_COUNT_ERROR;
   static final Symbol KIND;
   static final Symbol DEFMACRO;
   static final Symbol NAME_KEYWORD;
   static final LispObject SETF_NAME;
   static final Symbol ARGUMENT;
   static final Symbol MINIMUM;
   // Serves both as the expected argument count and as the slot index.
   static final LispInteger ARG_COUNT;
   static final Symbol MAXIMUM;
   static final Symbol STRUCTURE_SET;
   static final Symbol MATCHER;

   public macs_tmpXKR57X1B_197() {
      super(Lisp.NIL, Lisp.readObjectFromString("(#54?)"));
   }

   @Override
   public final LispObject execute(LispObject form) {
      LispThread thread = LispThread.currentThread();
      // LENGTH counts only the arguments after the operator, so (f v m) gives 2 and expands, while
      // (f v) gives 1 and takes the error path. MINIMUM and MAXIMUM both carry ARG_COUNT, which
      // allows exactly two arguments.
      if(((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2) {
         // Wrong number of arguments: build the error description and leave the form unexpanded.
         Symbol listFunction = LIST;
         LispObject[] errorArgs = new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME_KEYWORD, SETF_NAME, ARGUMENT, form.cdr(), LAMBDA_LIST_KEYWORD, LAMBDA_LIST, MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT};
         thread.execute(listFunction, errorArgs);
         // Resets the thread's _values, left by the LIST call, before the form is returned.
         thread._values = null;
         return form;
      } else {
         LispObject value = form.cadr();
         // The value comes first and the instance second, following the (VALUE INSTANCE) lambda
         // list. (f v m) becomes (STRUCTURE-SET (THE MATCHER m) 2 v).
         LispObject instance = form.cdr().cadr();
         return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(MATCHER, new Cons(instance))), new Cons(ARG_COUNT, new Cons(value))));
      }
   }

   static {
      ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
      KIND = Lisp.internKeyword("KIND");
      DEFMACRO = Symbol.DEFMACRO;
      NAME_KEYWORD = Keyword.NAME;
      SETF_NAME = Lisp.readObjectFromString("(SETF MATCHER-NUMREGS)");
      ARGUMENT = Lisp.internKeyword("ARGUMENT");
      MINIMUM = Lisp.internKeyword("MINIMUM");
      ARG_COUNT = Fixnum.constants[2];
      MAXIMUM = Lisp.internKeyword("MAXIMUM");
      STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
      THE = Symbol.THE;
      MATCHER = Lisp.internInPackage("MATCHER", "LISPBUILDER-REGEX");
      LIST = Symbol.LIST;
   }
}
