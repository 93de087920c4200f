/*
 * Collects the symbols whose names contain a given string, compared case-insensitively. With a
 * package designator, it scans that package's external symbols and, unless the external-only flag
 * is set, its internal symbols too. Each match is pushed onto a result list. Without a designator,
 * it builds an apropos_2 closure over the same name and flag bindings and MAPCANs it over every
 * package, so the work recurses through APROPOS-LIST once per package.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class apropos_1 extends CompiledClosure
{
    static final Symbol FIND_PACKAGE_SYMBOL = Symbol.FIND_PACKAGE;
    static final Symbol PACKAGE_EXTERNAL_SYMBOLS_SYMBOL =
        internInPackage("PACKAGE-EXTERNAL-SYMBOLS", "SYSTEM");
    static final Symbol SEARCH_SYMBOL = Symbol.SEARCH;
    static final Symbol TEST_KEYWORD = Keyword.TEST;
    static final Symbol CHAR_EQUAL_SYMBOL = Symbol.CHAR_EQUAL;
    static final Symbol PACKAGE_INTERNAL_SYMBOLS_SYMBOL =
        internInPackage("PACKAGE-INTERNAL-SYMBOLS", "SYSTEM");
    static final Symbol MAPCAN_SYMBOL = Symbol.MAPCAN;
    static final Symbol LIST_ALL_PACKAGES_SYMBOL = Symbol.LIST_ALL_PACKAGES;
    
    static final LispObject PACKAGE_LAMBDA = new apropos_2();
    
    @Override
    public final LispObject execute (LispObject[] args)
    {
        // After processing, args[0] is the name, args[1] the package designator and args[2] the
        // external-only flag.
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // The two values are boxed in ClosureBindings so the no-package branch can hand them to
        // apropos_2, which reads them back as ctx[0] and ctx[1]; this order must stay in step with
        // that file.
        final ClosureBinding[] bindings =
            new ClosureBinding[] { /* symbol-name */ new ClosureBinding(args[0]),
                                   /* external-only */ new ClosureBinding(args[2])};
        
        final LispObject designator = args[1];
        if (designator != NIL)
        {
            final LispObject _package =
                thread.execute(FIND_PACKAGE_SYMBOL, designator);
            // The name designator is turned into a string once, and that string is reused for
            // every search below.
            final LispObject STRING = bindings[0].value.STRING();
            
            Symbol symbol;
            LispObject result = NIL;
            // External symbols.
            LispObject symbols =
                thread.execute(PACKAGE_EXTERNAL_SYMBOLS_SYMBOL, _package);
            // Clears the multiple values left by the package-symbols call before the loop starts
            // making further calls.
            thread._values = null;
            
            while (!symbols.endp())
            {
                final LispObject obj = symbols.car();
                // A non-symbol in the list ends the whole call with the type_error result,
                // discarding any matches found so far.
                if (obj instanceof Symbol)
                    symbol = (Symbol) obj;
                else
                    return type_error(obj, Symbol.SYMBOL);
                symbols = symbols.cdr();
                
                // SEARCH with :TEST CHAR-EQUAL is a case-insensitive substring test; for example
                // the string "car" matches the symbol MAPCAR. Each match is consed onto the front,
                // so the result is in reverse order of visiting, and internal matches end up ahead
                // of external ones.
                if (thread.execute(SEARCH_SYMBOL, STRING, symbol.name,
                                   TEST_KEYWORD,
                                   CHAR_EQUAL_SYMBOL.getSymbolFunctionOrDie()) != NIL)
                    result = new Cons(symbol, result);
                // Polls for an interrupt once per symbol, so a long scan can still be stopped.
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
            }
            // Internal symbols.
            if (bindings[1].value == NIL)
            {
                symbols =
                    thread.execute(PACKAGE_INTERNAL_SYMBOLS_SYMBOL, _package);
                thread._values = null;
                
                while (!symbols.endp())
                {
                    final LispObject obj = symbols.car();
                    if (obj instanceof Symbol)
                        symbol = (Symbol) obj;
                    else
                        return type_error(obj, Symbol.SYMBOL);
                    symbols = symbols.cdr();
                    
                    if (thread.execute(SEARCH_SYMBOL, STRING, symbol.name,
                                       TEST_KEYWORD,
                                       CHAR_EQUAL_SYMBOL.getSymbolFunctionOrDie()) != NIL)
                        result = new Cons(symbol, result);
                    if (Lisp.interrupted)
                        Lisp.handleInterrupt();
                }
            }
            
            return result; // final result
        }
        else
        {
            /* With no package given, collect the matches of every package
             * by mapcan over all packages. */
            final ClosureBinding[] closureBindings = new ClosureBinding[2];
            // Only the references are copied, so the closure shares the same ClosureBinding
            // objects as this call.
            System.arraycopy(bindings, 0, closureBindings, 0, 2);
            
            // MAPCAN calls the closure once per package from LIST-ALL-PACKAGES and joins the
            // per-package lists into one result.
            return thread.execute(MAPCAN_SYMBOL,
                                  Lisp.makeCompiledClosure((CompiledClosure) PACKAGE_LAMBDA,
                                                           closureBindings),
                                  thread.execute(LIST_ALL_PACKAGES_SYMBOL));
        }
    }
    
    public apropos_1()
    {
        // One required name plus two optional arguments, the package designator and the
        // external-only flag, both defaulting to NIL; there are no keywords.
        this(new ArgumentListProcessor
              (null, /*arg size*/1,
               new ArgumentListProcessor.OptionalParam[]
                   {new ArgumentListProcessor.OptionalParam(false, NIL),
                    new ArgumentListProcessor.OptionalParam(false, NIL)},
               new ArgumentListProcessor.KeywordParam[]
                   {},
               false, false, null));
    }
    
    private apropos_1(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor keeps a back reference to its function.
        processor.setFunction(this);
    }
}
