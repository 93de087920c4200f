package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Resolves ".." components against a stack of earlier ones. ("a" "b" ".." "c") gives ("a" "c").
 */
public final class path_tmp6IWNEOU5_3 extends CompiledPrimitive
{
    static final AbstractString DOUBLE_DOT_STRING = new SimpleString("..");
    public path_tmp6IWNEOU5_3() {
        super(internInPackage("TRANSLATE-DOTS", "FCFS"), readObjectFromString("(PATH)"));
    }

    @Override
    public LispObject execute(LispObject path) {
        LispThread thread = LispThread.currentThread();
        // (let ((new-path nil))
        LispObject new_path = NIL;
        // (dolist (component path new-path)
        LispObject array = path;
        if (interrupted) {
            handleInterrupt();
        }
        // The loop is interruptible per component, so long lists can be stopped.
        while (array != NIL) {
            if (interrupted)
                handleInterrupt();
            // if it's "..", pop the most recently pushed component
            if (DOUBLE_DOT_STRING.equal(array.car())) {
                new_path.car();
                // (cdr new-path))
                new_path = new_path.cdr();
            } else {
                // else, push the component onto the stack
                // (push component new-path))))
                new_path = new Cons(array.car(), new_path);
            }
            array = array.cdr();
        }
        thread._values = null;
        // The stack is built in reverse, so it is reversed back. NREVERSE is destructive, but
        // every cons in new_path was allocated here, so the input list is untouched.
        return new_path.nreverse();
    }
}
