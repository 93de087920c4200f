/*
 * Writes one path request on stream S: the OPCODE byte, a length field, the printed path as bytes,
 * then FINISH-OUTPUT. The path is printed with PRIN1-TO-STRING, and its character count goes
 * through INT-TO-BYTES and then LPADVEC with 4 and 0. MAP turns each character into its code in a
 * (VECTOR (UNSIGNED-BYTE 8)). TREE-GET and TREE-GET-FULL call it with opcodes 0 and 2.
 */
package org.jallelix.lisp;

public final class net_tmpUN4V7WCC_19 extends CompiledPrimitive {
    static final Symbol PRIN1_TO_STRING_SYM;
    static final Symbol LENGTH_SYM;
    static final Symbol WRITE_BYTE_SYM;
    static final Symbol WRITE_SEQUENCE_SYM;
    static final Symbol LPADVEC_SYM;
    static final LispInteger FOUR;
    static final LispInteger ZERO;
    static final Symbol INT_TO_BYTES_SYM;
    static final Symbol MAP_SYM;
    static final LispObject BYTE_VECTOR_TYPE;
    static final Symbol CHAR_CODE_SYM;
    static final Symbol FINISH_OUTPUT_SYM;
    
    static {
        PRIN1_TO_STRING_SYM = Symbol.PRIN1_TO_STRING;
        LENGTH_SYM = Symbol.LENGTH;
        WRITE_BYTE_SYM = Symbol.WRITE_BYTE;
        WRITE_SEQUENCE_SYM = Symbol.WRITE_SEQUENCE;
        LPADVEC_SYM = Lisp.internInPackage("LPADVEC", "FCFS");
        FOUR = Fixnum.constants[4];
        ZERO = Fixnum.constants[0];
        INT_TO_BYTES_SYM = Lisp.internInPackage("INT-TO-BYTES", "FCFS");
        MAP_SYM = Symbol.MAP;
        BYTE_VECTOR_TYPE = Lisp.readObjectFromString("(VECTOR (UNSIGNED-BYTE 8))");
        CHAR_CODE_SYM = Symbol.CHAR_CODE;
        FINISH_OUTPUT_SYM = Symbol.FINISH_OUTPUT;
    }
    
    public net_tmpUN4V7WCC_19() {
        super(Lisp.internInPackage("MAKE-PATH-REQUEST", "FCFS"), Lisp.readObjectFromString("(OPCODE PATH S)"));
    }
    
    public final LispObject execute(final LispObject lispObject, final LispObject lispObject2, final LispObject lispObject3) {
        final LispThread currentThread = LispThread.currentThread();
        // PRIN1 keeps the quotes of a string: the path "a/b" becomes a 5-character string, so 5 is
        // the length sent and five bytes follow.
        final LispObject execute = currentThread.execute(net_tmpUN4V7WCC_19.PRIN1_TO_STRING_SYM, lispObject2);
        currentThread._values = null;
        // The character count equals the number of bytes written later, because MAP gives one
        // element per character.
        final int value = ((Fixnum)currentThread.execute(net_tmpUN4V7WCC_19.LENGTH_SYM, execute)).value;
        currentThread.execute(net_tmpUN4V7WCC_19.WRITE_BYTE_SYM, lispObject, lispObject3);
        final Symbol write_SEQUENCE_SYM = net_tmpUN4V7WCC_19.WRITE_SEQUENCE_SYM;
        final Symbol lpadvec_SYM = net_tmpUN4V7WCC_19.LPADVEC_SYM;
        final LispInteger four = net_tmpUN4V7WCC_19.FOUR;
        final LispInteger zero = net_tmpUN4V7WCC_19.ZERO;
        final LispObject execute2 = currentThread.execute(net_tmpUN4V7WCC_19.INT_TO_BYTES_SYM, LispInteger.getInstance(value));
        currentThread._values = null;
        final LispObject execute3 = currentThread.execute(lpadvec_SYM, four, zero, execute2);
        currentThread._values = null;
        currentThread.execute(write_SEQUENCE_SYM, execute3, lispObject3);
        currentThread.execute(net_tmpUN4V7WCC_19.WRITE_SEQUENCE_SYM, currentThread.execute(net_tmpUN4V7WCC_19.MAP_SYM, net_tmpUN4V7WCC_19.BYTE_VECTOR_TYPE, ((Symbol)net_tmpUN4V7WCC_19.CHAR_CODE_SYM).getSymbolFunctionOrDie(), execute), lispObject3);
        // Flushes the request so the server has it before the caller reads the reply on the same
        // stream.
        return currentThread.execute(net_tmpUN4V7WCC_19.FINISH_OUTPUT_SYM, lispObject3);
    }
}
