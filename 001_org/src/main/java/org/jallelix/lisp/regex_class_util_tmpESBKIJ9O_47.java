package org.jallelix.lisp;

/*==============================================================================
(defgeneric remove-registers (regex)
  (:documentation "Returns a deep copy of a REGEX (see COPY-REGEX) and
optionally removes embedded REGISTER objects if possible and if the
special variable REMOVE-REGISTERS-P is true.")
  (:declarations (optimize speed (safety 0) (space 0) (debug 1) (compilation-speed 0))))
================= END OF Original Defgeneric Form ============================*/

public final class regex_class_util_tmpESBKIJ9O_47 extends CompiledPrimitive {

    public regex_class_util_tmpESBKIJ9O_47 (){
        super (Lisp.NIL, Lisp.NIL);
    }

    /**
     * Defines the REMOVE-REGISTERS generic function through %DEFGENERIC with the lambda list,
     * documentation and declarations below; running it again redefines the function.
     */
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();        
          
        // Each option is passed as a keyword followed by its value, in the order MOP %DEFGENERIC
        // receives them.
        LispObject result =
          thread.execute(DEFGENERIC,   REMOVE_REGISTERS,
          LAMBDA_LIST_KEYWORD, REGEX_LAMBDA_LIST,
          DOCUMENTATION_KEYWORD, DOCUMENTATION_STRING,
          DECLARATIONS_KEYWORD, DECLARATIONS);        
        thread._values = null;
        return result;
    }

    static final Symbol DEFGENERIC =
        Lisp.internInPackage("%DEFGENERIC", "MOP");

    static final Symbol REMOVE_REGISTERS =
        Lisp.internInPackage("REMOVE-REGISTERS",
        "CL-PPCRE");

    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");

    /**
     * Single required parameter; every method below specialises on it.
     */
    static final LispObject REGEX_LAMBDA_LIST =
        Lisp.readObjectFromString("(REGEX)");

    static final Symbol DOCUMENTATION_KEYWORD =
        Lisp.internKeyword("DOCUMENTATION");

    static final AbstractString DOCUMENTATION_STRING =
        new SimpleString("Returns a deep copy of a REGEX (see COPY-REGEX) and\noptionally removes embedded REGISTER objects if possible and if the\nspecial variable REMOVE-REGISTERS-P is true.");


    static final Symbol DECLARATIONS_KEYWORD =
          Lisp.internKeyword("DECLARATIONS");

    /**
     * The #1= label shares a single 0 among SAFETY, SPACE and COMPILATION-SPEED, so all three are
     * zero while DEBUG stays 1.
     */
    static final LispObject DECLARATIONS =
          Lisp.readObjectFromString("((OPTIMIZE SPEED (SAFETY #1=0) (SPACE #1# ) (DEBUG 1) (COMPILATION-SPEED #1# )))");

  }
