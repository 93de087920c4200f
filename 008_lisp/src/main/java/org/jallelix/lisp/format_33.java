/*
 * Source transform for FORMAT-DIRECTIVE-START. A form with exactly one argument is rewritten into
 * a typed direct slot read, (THE (AND UNSIGNED-BYTE FIXNUM) (STRUCTURE-REF (THE FORMAT-DIRECTIVE
 * d) 1)). With any other argument count it builds an ARG-COUNT-ERROR description with LIST and
 * returns the form unchanged.
 */
package org.jallelix.lisp;

public final class format_33 extends CompiledPrimitive
{
  final static Symbol FORMAT_DIRECTIVE;
  final static Symbol STRUCTURE_REF;
  final static LispObject UNSIGNED_FIXNUM_TYPE;
  final static Symbol THE;
  final static Symbol KEY_MAXIMUM;
  final static LispInteger INT_ARG_COUNT;
  final static Symbol KEY_MINIMUM;
  final static LispObject LAMBDA_LIST_SPEC;
  final static Symbol KEY_LAMBDA_LIST;
  final static Symbol KEY_ARGUMENT;
  final static Symbol FORMAT_DIRECTIVE_START;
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
    FORMAT_DIRECTIVE_START = Lisp.internInPackage("FORMAT-DIRECTIVE-START", "FORMAT");
    KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    LAMBDA_LIST_SPEC = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
    // The value 1 serves both as the required argument count and as the slot index in the
    // rewritten form, matching the reader format_31 builds for slot 1.
    INT_ARG_COUNT = Fixnum.constants[1];
    KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
    THE = Symbol.THE;
    UNSIGNED_FIXNUM_TYPE = Lisp.readObjectFromString("(AND UNSIGNED-BYTE FIXNUM)");
    STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    FORMAT_DIRECTIVE = Lisp.internInPackage("FORMAT-DIRECTIVE", "FORMAT");
  }


  public LispObject execute(LispObject formDecl)
  {
    LispThread thread = LispThread.currentThread();
    // Only the arguments in the cdr are counted; exactly one is accepted.
    if(((Fixnum)thread.execute(LENGTH, formDecl.cdr())).value != 1) 
    {
        thread.execute(LIST, new LispObject[] {
                ARG_COUNT_ERROR,
                KEY_KIND, DEFMACRO,
                KEY_NAME, FORMAT_DIRECTIVE_START,
                KEY_ARGUMENT, formDecl.cdr(),
                KEY_LAMBDA_LIST, LAMBDA_LIST_SPEC,
                KEY_MINIMUM, INT_ARG_COUNT,
                KEY_MAXIMUM, INT_ARG_COUNT });
        thread.clearValues();
        return formDecl;
    }
    else
    {
        // Example: (FORMAT-DIRECTIVE-START x) becomes (THE (AND UNSIGNED-BYTE FIXNUM)
        // (STRUCTURE-REF (THE FORMAT-DIRECTIVE x) 1)). This declares the argument a
        // FORMAT-DIRECTIVE and the result an unsigned fixnum.
        LispObject directiveObject = formDecl.cadr();

        return new Cons(THE, 
                new Cons(UNSIGNED_FIXNUM_TYPE, 
            new Cons(new Cons(STRUCTURE_REF, 
                new Cons(new Cons(THE, new Cons(FORMAT_DIRECTIVE, new Cons(directiveObject)) ), 
            new Cons(INT_ARG_COUNT))))));
    }
        
  }


  public format_33()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#14?)"));
  }
}
