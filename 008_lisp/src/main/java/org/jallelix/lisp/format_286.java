/*
 * Interprets the tilde-slash FORMAT directive, which calls a user function named inside the
 * directive text. It reads the directive's control string, start, end, colon, at and parameter
 * slots, type-checking each one. EXTRACT-USER-FUN-NAME then finds the function name in that
 * substring of the string. The parameter list is rebuilt: :ARG parameters consume arguments and
 * :REMAINING parameters are replaced by a count. One more argument is then popped, and APPLY calls
 * the function with the stream, that argument, the colon and at flags and the parameters. It
 * returns two values: more_directives and the arguments left over.
 */
package org.jallelix.lisp;

public final class format_286 extends CompiledPrimitive
{
  final static Symbol FDEFINITION, APPLY, KEY_REMAINING, LENGTH;
  final static Symbol LOGICAL_BLOCK_POPPER;
  final static AbstractString NO_MORE_ARGUMENTS;
  final static Symbol KEY_COMPLAINT;
  final static Symbol FORMAT_ERROR;

  final static Symbol FORMAT_DIRECTIVE;
  final static Symbol SIMPLE_STRING;
  final static Symbol LIST_TYPE;

  final static Symbol EXTRACT_USER_FUN_NAME, KEY_ARG, ERROR;

  final static Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

  static
  {
    FORMAT_DIRECTIVE = Lisp.internInPackage("FORMAT-DIRECTIVE", "FORMAT");
    SIMPLE_STRING = Symbol.SIMPLE_STRING;
    LIST_TYPE = Symbol.LIST;

    EXTRACT_USER_FUN_NAME = Lisp.internInPackage("EXTRACT-USER-FUN-NAME", "FORMAT");
    KEY_ARG = Lisp.internKeyword("ARG");

    ERROR = Symbol.ERROR;  
    FORMAT_ERROR = Lisp.internInPackage( "FORMAT-ERROR", "FORMAT" );
    KEY_COMPLAINT = Lisp.internKeyword ( "COMPLAINT" );
    NO_MORE_ARGUMENTS = new SimpleString( "no more arguments" );
    LOGICAL_BLOCK_POPPER = Lisp.internInPackage( "*LOGICAL-BLOCK-POPPER*", "FORMAT" );
    KEY_REMAINING = Lisp.internKeyword("REMAINING");

    LENGTH = Symbol.LENGTH;

    APPLY = Symbol.APPLY;
    FDEFINITION = Symbol.FDEFINITION;
  }


  public LispObject execute(LispObject stream, LispObject directive, LispObject more_directives, LispObject orig_args, LispObject args)
  {
    LispThread thread = LispThread.currentThread();

  
  
    // Each slot read is preceded by a REQUIRE-TYPE check that directive is a FORMAT-DIRECTIVE;
    // slot 0 must also hold a simple string and slot 6 a list.
    thread.execute(REQUIRE_TYPE, directive, FORMAT_DIRECTIVE);
    LispObject VariableTemp = directive.getSlotValue_0();
    thread.execute(REQUIRE_TYPE, VariableTemp, SIMPLE_STRING);
    LispObject str = VariableTemp;

    thread.execute(REQUIRE_TYPE, directive, FORMAT_DIRECTIVE);
    int start = directive.getFixnumSlotValue(1);

    thread.execute(REQUIRE_TYPE, directive, FORMAT_DIRECTIVE);
    int end = directive.getFixnumSlotValue(2);

    thread.execute(REQUIRE_TYPE, directive, FORMAT_DIRECTIVE);
    VariableTemp = directive.getSlotValue(4);
    LispObject colon = VariableTemp;

    thread.execute(REQUIRE_TYPE, directive, FORMAT_DIRECTIVE);
    VariableTemp = directive.getSlotValue(5);
    LispObject at = VariableTemp;
    
    thread.execute(REQUIRE_TYPE, directive, FORMAT_DIRECTIVE);
    VariableTemp = directive.getSlotValue(6);
    thread.execute(REQUIRE_TYPE, VariableTemp, LIST_TYPE);
    LispObject params = VariableTemp;

    LispObject fun_name = thread.execute(EXTRACT_USER_FUN_NAME, str, LispInteger.getInstance(start), LispInteger.getInstance(end));
    thread.clearValues();
    
    // cmp_params is the head of the list being built and real_params its last cons, so each new
    // element is appended with a single setCdr.
    LispObject cmp_params = Lisp.NIL;
    LispObject real_params = Lisp.NIL;
    LoopFor4:
    for (;;)
    {
            if(params.endp()) break LoopFor4;
            LispObject param = params.car();
            params = params.cdr();
            // Only the cdr of each parameter entry is used. Example: entries (a . 3) (b . :ARG) (c
            // . :REMAINING) with args (x y z) give (3 x 2), because x is consumed before the
            // length is taken; y then becomes the function's argument and (z) is left.
            VariableTemp = param.cdr();
            
            if(VariableTemp == KEY_ARG)
            {
                // An :ARG parameter with no arguments left signals FORMAT-ERROR; the popper hook,
                // if set, runs before each pop.
                if(args == Lisp.NIL) 
                    thread.execute(ERROR,
                                 FORMAT_ERROR,
                                 KEY_COMPLAINT, NO_MORE_ARGUMENTS);
                if (LOGICAL_BLOCK_POPPER.symbolValue(thread) != Lisp.NIL) 
                    thread.execute(LOGICAL_BLOCK_POPPER.symbolValue(thread));
                thread.clearValues();
      
                VariableTemp = args.car();
                args = args.cdr();

                Cons temp = new Cons(VariableTemp, Lisp.NIL);
                if (real_params != Lisp.NIL) ((Cons)real_params).setCdr(temp);
                else                         cmp_params  = temp;
                real_params = temp;
                
            }
            else
            {
                if (VariableTemp == KEY_REMAINING)
                {
                    VariableTemp = thread.execute(LENGTH,args);
                }

                Cons temp = new Cons(VariableTemp, Lisp.NIL);
                if (real_params != Lisp.NIL) ((Cons)real_params).setCdr(temp);
                else                         cmp_params  = temp;
                real_params = temp;
            }
            // Polls for a pending interrupt once per parameter.
            if (Lisp.interrupted) Lisp.handleInterrupt();
    }        

    Symbol fun_sym = APPLY;
    LispObject fun = thread.execute(FDEFINITION, fun_name);
    // The directive always needs one argument of its own, checked the same way as the :ARG pops.
    if (args == Lisp.NIL) thread.execute(ERROR, FORMAT_ERROR, KEY_COMPLAINT, NO_MORE_ARGUMENTS);
    if (LOGICAL_BLOCK_POPPER.symbolValue(thread) != Lisp.NIL) thread.execute (LOGICAL_BLOCK_POPPER.symbolValue(thread));
    thread.clearValues();
    LispObject _next_arg = args.car();
    args = args.cdr();

    // (apply fun stream (next-arg) colon at params)
    thread.execute(fun_sym, fun, stream, _next_arg, colon, at, cmp_params);
    thread.clearValues();
    
    // The directives still to run and the unconsumed arguments are returned as two values.
    return thread.setValues(more_directives, args);
    
  }


  public format_286()
  {
    super(Lisp.internInPackage("/-FORMAT-DIRECTIVE-INTERPRETER", "FORMAT"),
          Lisp.readObjectFromString("(STREAM #231? #232? ORIG-ARGS ARGS)"));
  }
}
