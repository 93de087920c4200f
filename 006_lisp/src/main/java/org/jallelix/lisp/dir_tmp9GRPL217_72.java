/*
 * Defines the class NAMED-FC-STREAM at load time through MOP ENSURE-CLASS. Its direct superclasses
 * come from passing the quoted list (FC-STREAM) to CANONICALIZE-DIRECT-SUPERCLASSES. Its one
 * direct slot is PATH, with the slot spec (:NAME PATH :INITARGS (:PATH)), so MAKE-INSTANCE accepts
 * :PATH to fill that slot. The symbols and quoted lists are interned or read once in the static
 * block, and execute reuses them.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_72 extends CompiledPrimitive {
    static final LispObject CANONICALIZED_SUPERS_OBJ;
    static final Symbol CANONICALIZE_SUPERS_SYM;
    static final Symbol DIRECT_SUPERS_KEY_SYM;
    static final Symbol DIRECT_SLOTS_KEY_SYM;
    static final Symbol NAME_KEY_SYM;
    static final LispObject FC_STREAM_SUPERS_OBJ;
    static final Symbol NAMED_FC_STREAM_SYM;
    static final Symbol ENSURE_CLASS_SYM;
    static final Symbol PATH_SYM;
    static final Symbol INITARGS_KEY_SYM;
    static
    {
        ENSURE_CLASS_SYM = Lisp.internInPackage("ENSURE-CLASS", "MOP");
        NAMED_FC_STREAM_SYM = Lisp.internInPackage("NAMED-FC-STREAM", "FCFS");
        DIRECT_SUPERS_KEY_SYM = Keyword.DIRECT_SUPERCLASSES;
        CANONICALIZE_SUPERS_SYM = Lisp.internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");
        FC_STREAM_SUPERS_OBJ = Lisp.readObjectFromString("(FC-STREAM)");
        DIRECT_SLOTS_KEY_SYM = Lisp.internKeyword("DIRECT-SLOTS");
        NAME_KEY_SYM = Keyword.NAME;
        PATH_SYM = Lisp.internInPackage("PATH", "FCFS");
        INITARGS_KEY_SYM = Lisp.internKeyword("INITARGS");
        // Holds the list (:PATH), which becomes the :INITARGS value of the PATH slot spec.
        CANONICALIZED_SUPERS_OBJ = Lisp.readObjectFromString("(:PATH)");
    }
  public final LispObject execute()
  {
      LispThread thread = LispThread.currentThread();
// (ensure-class
//              'named-fc-stream
//              :direct-superclasses
//              (canonicalize-direct-superclasses '
//                (fc-stream))
//              :direct-slots '
//              ((:name
//                  path
//                  :initargs
//                  (:path))))
      final Symbol class1 = ENSURE_CLASS_SYM;
      
      final Symbol object1 = NAMED_FC_STREAM_SYM;

      final Symbol key1 = DIRECT_SUPERS_KEY_SYM;
      
      final Symbol function1 = 
          CANONICALIZE_SUPERS_SYM;
      
      LispObject form1 = FC_STREAM_SUPERS_OBJ;
      // Canonicalization runs before ENSURE-CLASS is called, so ENSURE-CLASS receives the
      // canonicalized list and not the raw (FC-STREAM).
      LispObject de1 =
              thread.execute(function1,form1);


      final Symbol key2 = DIRECT_SLOTS_KEY_SYM;
      
      final Symbol object2 = NAME_KEY_SYM;
      
      final Symbol object3 = PATH_SYM;
      
      final Symbol key3 = INITARGS_KEY_SYM;

      LispObject form2 = CANONICALIZED_SUPERS_OBJ;
      // Clears stored multiple values left over from the canonicalize call, so only values set by
      // ENSURE-CLASS can reach the caller.
      thread._values = null;
      // The outer Cons wraps a single slot spec, so :DIRECT-SLOTS gets a one-element list. The
      // innermost new Cons(form2) makes (:PATH) the last element of that plist.
      return thread.execute(class1, object1, key1, de1, key2, 
              new Cons(new Cons(object2, new Cons(object3, new Cons(key3, 
                                new Cons(form2))))));
  }
  public dir_tmp9GRPL217_72()
  {
    // Both are NIL: this primitive is anonymous and takes no arguments, matching the zero-argument
    // execute.
    super(Lisp.NIL, Lisp.NIL);
  }
}
