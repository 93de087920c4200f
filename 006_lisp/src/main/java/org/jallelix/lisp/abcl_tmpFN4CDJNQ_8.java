/*
 * Resolves host NAME to a list of addresses: %GET-ALL-BY-NAME supplies the raw results, and
 * GET-ADDRESS is mapped over them into a fresh list. The lookup runs with a handler cluster pushed
 * on *HANDLER-CLUSTERS*, so any CONDITION is passed to the handler in abcl_tmpFN4CDJNQ_9. The
 * binding is undone on every exit from the call.
 */
package org.jallelix.lisp;

public final class abcl_tmpFN4CDJNQ_8 extends CompiledPrimitive {

    public abcl_tmpFN4CDJNQ_8() {
        super(Lisp.internInPackage("GET-HOSTS-BY-NAME", "USOCKET"), 
              Lisp.readObjectFromString("(NAME)"));
        GET_ADDRESS_FUNCTION = ((Symbol) GET_ADDRESS_NAME).getSymbolFunctionOrDie().resolve();
    }
    
    private static LispObject GET_ADDRESS_FUNCTION;
    
    private static final LispObject GET_ADDRESS_NAME = 
        Lisp.readObjectFromString("GET-ADDRESS"); 
 
    private static final Symbol LIST = Symbol.LIST;
    private static final Symbol MAP = Symbol.MAP;
    private static final Symbol GET_ALL_BY_NAME = Lisp.internInPackage("%GET-ALL-BY-NAME", "USOCKET");
    private static final Symbol CONDITION = Symbol.CONDITION;
    private static final Symbol HANDLER_CLUSTERS = Lisp.internInPackage("*HANDLER-CLUSTERS*", "SYSTEM");

    private static final LispObject HANDLE_CONDITION_HANDLER = new abcl_tmpFN4CDJNQ_9();
    
    @Override
    public final LispObject execute(LispObject name) {
        final LispThread thread = LispThread.currentThread();
        // The mark is taken before bindSpecial, so resetSpecialBindings in finally drops exactly
        // this binding, even when the lookup throws.
        final SpecialBindingsMark mark = thread.markSpecialBindings();
        
        // This builds a one-element cluster, ((CONDITION . handler)), and the type CONDITION
        // matches every condition.
        final LispObject handler =  
            new Cons(new Cons(CONDITION, HANDLE_CONDITION_HANDLER));
        
        // The cluster is consed onto the current value, so outer handler clusters still apply
        // after this one.
        final LispObject handlersList = 
            new Cons(handler, HANDLER_CLUSTERS.symbolValue(thread));
        
        thread.bindSpecial(HANDLER_CLUSTERS, handlersList);
        
        final LispObject allAddresses;
        try {            
            final LispObject allByName = thread.execute(GET_ALL_BY_NAME, name);
            // This clears the multiple values left by %GET-ALL-BY-NAME before MAP runs.
            thread._values = null;
            allAddresses = 
                thread.execute(MAP, LIST, GET_ADDRESS_FUNCTION, allByName); 
            
        } catch (StackOverflowError e) {
            // Java stack and heap exhaustion during the lookup are handed to the Lisp error
            // functions, and their result is returned.
            return Lisp.stackError();
        } catch (OutOfMemoryError  e) {
            return Lisp.memoryError(e);
        } finally {
            thread.resetSpecialBindings(mark);
        }
        return allAddresses;
    }
}
