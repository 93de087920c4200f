/*
 * Starts one shared Lisp interpreter when the class is first used and loads a support system file.
 * It also installs a debugger hook so that Lisp errors reach Java as RuntimeException instead of
 * entering the debugger. Bundles are loaded by evaluating a LOAD form on a fixed path under
 * data/lib, optionally with style warnings muffled. The resulting LispModule wraps the named
 * package, so callers can look up its external symbols and their functions.
 */
package com.fensavio.platform.fcutil.lisputil;

import com.fensavio.platform.fcutil.util.Time;

import org.jallelix.lisp.Condition;
import org.jallelix.lisp.Function;
import org.jallelix.lisp.Interpreter;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Load;
import org.jallelix.lisp.Packages;
import org.jallelix.lisp.Symbol;

/**
 * Loads Lisp bundles and accesses the symbols and functions of their packages
 */
public class LispModule {

    /**
     * Templates take the loader path through String.format. The quiet variant wraps the load in a
     * handler that muffles every style warning.
     */
    private static final String loadWarn = "(load \"%s\")";
    private static final String loadQuiet = "(handler-bind ((style-warning #'(lambda (c) (invoke-restart (find-restart 'muffle-warning c))))) (load \"%s\"))";

    static {
        // Order matters: the interpreter must exist before the system file is loaded and before
        // installDebuggerHook calls eval.
        Time.printMillisecondsToRun("LispModule interpreter", () -> Interpreter.createInstance());
        Load.loadSystemFile("fasl-concat", false);
        installDebuggerHook();
    }

    static void installDebuggerHook() {
        // The hook throws instead of returning, so any condition that would reach the debugger
        // unwinds the Lisp call as a Java RuntimeException.
        Symbol.DEBUGGER_HOOK.setSymbolValue(new Function() {
            @Override
            public LispObject execute(LispObject condition, LispObject hook) {
                // "The DEBUGGER-HOOK is called before entering the debugger, with the condition as an argument."
                throw translateCondition(condition);
            }
            
        });
        // Redefines ERROR as a function that applies the original ERROR to the same arguments,
        // muffling the style warnings the redefinition raises.
        eval("(let ((error-orig #'error)) " +
                " (handler-bind ((style-warning #'(lambda (c) " +
                "                                   (declare (ignore c)) " +
                "                                   (muffle-warning)))) " +
                "   (defun error (&rest a) " +
                "     (let () " +
                "       (apply error-orig a)))))");
    }

    private static RuntimeException translateCondition(LispObject c) {
        // A Condition yields "printed form: report"; any other object yields only its printed
        // form.
        return new RuntimeException(
                c instanceof Condition ?
                    String.format(
                            "%s: %s",
                            c.princToString(),
                            ((Condition)c).getConditionReport()) :
                    c.princToString());
    }


    public static LispObject eval(String e) {
        return Interpreter.interpreter.eval(e);
    }
    public static Interpreter getInterpreter() {
        return Interpreter.interpreter;
    }

    public static LispModule loadBundle(String filename, String packageName) {
        return loadBundle(loadWarn, filename, packageName);
    }
    public static LispModule loadBundleQuietly(String filename, String packageName) {
            return loadBundle(loadQuiet, filename, packageName);
    }
    private static LispModule loadBundle(String loadTemplate, String filename, String packageName) {
        // For filename "net", the plain template evaluates (load "data/lib/net/__loader__._").
        String exp = String.format(loadTemplate, "data/lib/" + filename + "/__loader__._");
        eval(exp);
        // The package is looked up after loading, so packageName must name a package that exists
        // once the bundle has run.
        return new LispModule(Packages.findPackage(packageName));
    }

    public LispModule(org.jallelix.lisp.Package p) {
        this.p = p;
    }
    private org.jallelix.lisp.Package p;
    public Symbol sym(String name) {
        // Only external symbols are found; internal ones are not.
        return p.findExternalSymbol(name);
    }
    public Function fun(String name) {
        // The cast needs the symbol's function cell to hold a Function.
        return (Function)sym(name).getSymbolFunction();
    }
}
