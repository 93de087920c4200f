/*
 * Builds a new HEADER by calling MAKE-HEADER with eight keyword arguments, each decoded from buf
 * at the position held in its offset special variable. It reads the layout WRITE-HEADER-AUX
 * produces. Single elements give the type, metadata flag and depth, READ-HASH-FROM-BUF gives the
 * metadata pointer, and READ-SIZE gives the four sizes. The filesystem version field is not read,
 * and READ-HEADER derives the children tree size afterwards.
 */
package org.jallelix.lisp;

// ### read-header-aux
// read-header-aux buf
public final class chunk_tree_tmpCYTP5ZY5_53 extends CompiledPrimitive
{
    public chunk_tree_tmpCYTP5ZY5_53()
    {
        super(Lisp.internInPackage("READ-HEADER-AUX", "FCFS"), Lisp.readObjectFromString("(BUF)"));
    }
    static final Symbol MAKE_HEADER = Lisp.internInPackage("MAKE-HEADER", "FCFS");
    static final Symbol KEY_TYPE = Keyword.TYPE;
    static final Symbol TYPE_OFFSET = Lisp.internInPackage("*TYPE-OFFSET*", "FCFS");
    static final Symbol FILE = Lisp.internInPackage("FILE", "FCFS");
    static final Symbol DIR = Lisp.internInPackage("DIR", "FCFS");
    static final Symbol KEY_METADATAP = Lisp.internKeyword("METADATAP");
    static final Symbol METADATAP_OFFSET = Lisp.internInPackage("*METADATAP-OFFSET*", "FCFS");
    static final Symbol KEY_METADATA_POINTER = Lisp.internKeyword("METADATA-POINTER");
    static final Symbol READ_HASH_FROM_BUF = Lisp.internInPackage("READ-HASH-FROM-BUF", "FCFS");
    static final Symbol METADATA_POINTER_OFFSET = Lisp.internInPackage("*METADATA-POINTER-OFFSET*", "FCFS");
    static final Symbol KEY_CONTENT_SIZE = Lisp.internKeyword("CONTENT-SIZE");
    static final Symbol READ_SIZE = Lisp.internInPackage("READ-SIZE", "FCFS");
    static final Symbol CONTENT_SIZE_OFFSET = Lisp.internInPackage("*CONTENT-SIZE-OFFSET*", "FCFS");
    static final Symbol KEY_DEPTH = Lisp.internKeyword("DEPTH");
    static final Symbol DEPTH_OFFSET = Lisp.internInPackage("*DEPTH-OFFSET*", "FCFS");
    static final Symbol KEY_ENTITY_METADATA_SIZE = Lisp.internKeyword("ENTITY+METADATA-SIZE");
    static final Symbol ENTITY_METADATA_SIZE_OFFSET = Lisp.internInPackage("*ENTITY+METADATA-SIZE-OFFSET*", "FCFS");
    static final Symbol KEY_METADATA_SIZE = Lisp.internKeyword("METADATA-SIZE");
    static final Symbol METADATA_SIZE_OFFSET = Lisp.internInPackage("*METADATA-SIZE-OFFSET*", "FCFS");
    static final Symbol KEY_TREE_SIZE = Lisp.internKeyword("TREE-SIZE");
    static final Symbol TREE_SIZE_OFFSET = Lisp.internInPackage("*TREE-SIZE-OFFSET*", "FCFS");
    @Override
    public final LispObject execute(LispObject arg0)
    {
        LispThread thread = LispThread.currentThread();
        Symbol func = MAKE_HEADER;
        // Sixteen entries: eight keyword/value pairs passed to MAKE-HEADER in a single call.
        LispObject[] args = new LispObject[16];
        args[0] = KEY_TYPE;
        // Only a zero type element yields FILE; every other value, not just 1, yields DIR.
        args[1] = arg0.AREF(TYPE_OFFSET.symbolValue(thread).intValue()).zerop() ? FILE : DIR;
        args[2] = KEY_METADATAP;
        // PLUSP yields T for a positive element and NIL for zero, matching the 1/0 encoding used
        // when writing.
        args[3] = arg0.AREF(METADATAP_OFFSET.symbolValue(thread).intValue()).PLUSP();
        args[4] = KEY_METADATA_POINTER;
        args[5] = thread.execute(READ_HASH_FROM_BUF, arg0, METADATA_POINTER_OFFSET.symbolValue(thread));
        args[6] = KEY_CONTENT_SIZE;
        args[7] = thread.execute(READ_SIZE, arg0, CONTENT_SIZE_OFFSET.symbolValue(thread));
        args[8] = KEY_DEPTH;
        // Depth is taken as the raw element value, with no further decoding.
        args[9] = arg0.AREF(DEPTH_OFFSET.symbolValue(thread).intValue());
        args[10] = KEY_ENTITY_METADATA_SIZE;
        args[11] = thread.execute(READ_SIZE, arg0, ENTITY_METADATA_SIZE_OFFSET.symbolValue(thread));
        args[12] = KEY_METADATA_SIZE;
        args[13] = thread.execute(READ_SIZE, arg0, METADATA_SIZE_OFFSET.symbolValue(thread));
        args[14] = KEY_TREE_SIZE;
        // Every size is read at the default *SIZE-BYTES* width, the same width WRITE-SIZE uses by
        // default. All values are computed before MAKE-HEADER runs.
        args[15] = thread.execute(READ_SIZE, arg0, TREE_SIZE_OFFSET.symbolValue(thread));
        thread._values = null;
        return thread.execute(func, args);
    }
}
