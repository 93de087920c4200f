/*
 * Computes how many bytes the chunks covering the header's content can hold: CEILING of the
 * content size by *CHUNK-SIZE*, times *CHUNK-SIZE*, reading the variable's current binding each
 * time.
 */
package org.jallelix.lisp;

// The header's content size rounded up to a multiple of *CHUNK-SIZE*.
public final class MaxChunkedCapacity extends CompiledPrimitive
{
    static final Symbol ceilingSym = Symbol.CEILING;
    static final Symbol requireTypeSym =
            Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol headerSym = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol chunkSizeVarSym =
            Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
    
    @Override
    public final LispObject execute(LispObject header)
    {
        LispThread thread = LispThread.currentThread();
        thread.execute(requireTypeSym, header, headerSym);
        // Example: content size 1000 with *CHUNK-SIZE* 256 gives a count of 4 and a capacity of
        // 1024; an exact multiple such as 512 stays 512, and 0 gives 0.
        final LispObject chunkCount = thread.execute(ceilingSym,
                header.getSlotValue_3(),
                chunkSizeVarSym.symbolValue(thread));
        LispObject result = chunkCount.multiplyBy(chunkSizeVarSym.symbolValue(thread));
        // CEILING also sets a remainder value; clearing it makes the product the only value
        // returned.
        thread._values = null;
        return result;
    }
    
    public MaxChunkedCapacity() {
        super(Lisp.internInPackage("MAX-CHUNKED-CAPACITY", "FCFS"),
                Lisp.readObjectFromString("(HEADER)"));
    }
}
