/*
 * Source transform for (SETF FORMAT-DIRECTIVE-STRING). A form whose cdr holds exactly a new value
 * and a directive is rewritten to (STRUCTURE-SET (THE FORMAT-DIRECTIVE directive) 0 value). That
 * sets slot 0, the slot format_286 reads as the control string. With any other argument count it
 * builds an ARG-COUNT-ERROR description with LIST and returns the form unchanged.
 */
package org.jallelix.lisp;

public final class format_30 extends CompiledPrimitive
{
  final static LispInteger INT_INDEX_ZERO = Fixnum.constants[0];
  final static Symbol KEY_MAXIMUM,STRUCTURE_SET, THE, FORMAT_DIRECTIVE;
  final static LispInteger INT_ARG_COUNT;
  final static Symbol KEY_MINIMUM;
  final static LispObject LAMBDA_LIST_SPEC;
  final static Symbol KEY_LAMBDA_LIST;
  final static Symbol KEY_ARGUMENT;
  final static LispObject SETF_FORMAT_DIRECTIVE_STRING;
  final static Symbol KEY_NAME;
  final static Symbol DEFMACRO;
  final static Symbol KEY_KIND;
  final static Symbol ARG_COUNT_ERROR;
  final static Symbol LIST;
  final static Symbol LENGTH = Symbol.LENGTH;

  static
  {
    LIST = Symbol.LIST;
    ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    KEY_KIND = Lisp.internKeyword("KIND");
    DEFMACRO = Symbol.DEFMACRO;
    KEY_NAME = Keyword.NAME;
    SETF_FORMAT_DIRECTIVE_STRING = Lisp.readObjectFromString("(SETF FORMAT-DIRECTIVE-STRING)");
    KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    LAMBDA_LIST_SPEC = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
    INT_ARG_COUNT = Fixnum.constants[2];
    KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
    STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    THE = Symbol.THE;
    FORMAT_DIRECTIVE = Lisp.internInPackage("FORMAT-DIRECTIVE", "FORMAT");
  }


  public LispObject execute(LispObject formDecl)
  {
    LispThread thread = LispThread.currentThread();

    // The length is taken of the cdr, so the operator itself is not counted; minimum and maximum
    // are both 2.
    if(((Fixnum)thread.execute(LENGTH, formDecl.cdr())).value != 2) 
    {
        thread.execute(LIST, new LispObject[] {
                ARG_COUNT_ERROR,
                KEY_KIND, DEFMACRO,
                KEY_NAME, SETF_FORMAT_DIRECTIVE_STRING,
                KEY_ARGUMENT, formDecl.cdr(),
                KEY_LAMBDA_LIST, LAMBDA_LIST_SPEC,
                KEY_MINIMUM, INT_ARG_COUNT,
                KEY_MAXIMUM, INT_ARG_COUNT });
        // The values of the LIST call are cleared and the caller gets the original form back.
        thread.clearValues();
        return formDecl;
    }
    else
    {
        LispObject newValue = formDecl.cadr();
        // Example: (f v d) takes v from the cadr and d from the second element of the cdr, giving
        // (STRUCTURE-SET (THE FORMAT-DIRECTIVE d) 0 v).
        LispObject directiveObject = formDecl.cdr().cadr();

        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE,new Cons(FORMAT_DIRECTIVE, new Cons(directiveObject))), new Cons(INT_INDEX_ZERO, new Cons(newValue))));
    }
        
  }


  public format_30()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#13?)"));
  }
}
