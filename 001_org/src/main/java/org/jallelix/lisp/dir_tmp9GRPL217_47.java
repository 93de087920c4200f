/*
 * Defines READ-DIRENT, the reader for the layout WRITE-DIRENT produces. It reads
 * *DIRENT-FIXED-BYTES* bytes into BUF and takes the deleted flag and the name length from the last
 * two of them. It then reads that many name bytes immediately after the fixed part and builds a
 * DIRENT with MAKE-DIRENT. The hash is the first *POINTER-BYTES* bytes of BUF, and the name is the
 * name bytes mapped back to characters. A short read of the fixed part yields NIL instead of a
 * DIRENT.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class dir_tmp9GRPL217_47 extends CompiledPrimitive
{

  final static Symbol END_KW = Keyword.END;

  final static Symbol DIRENT_FIXED_BYTES_SYM = internInPackage("*DIRENT-FIXED-BYTES*",
                                                               "FCFS");
  final static Symbol READ_SEQUENCE_SYM = Symbol.READ_SEQUENCE;
  final static Symbol START_KW = Keyword.START;

  final static Symbol MAKE_DIRENT_SYM = internInPackage("MAKE-DIRENT", "FCFS");
  final static Symbol HASH_KW = internKeyword("HASH");
  final static Symbol SUBSEQ_SYM = Symbol.SUBSEQ;
  final static LispInteger ZERO = Fixnum.constants[0];
  final static Symbol POINTER_BYTES_SYM =
    internInPackage("*POINTER-BYTES*", "FCFS");

  final static Symbol DELETED_KW = internKeyword("DELETED");
  final static Symbol NAMELEN_KW = internKeyword("NAMELEN");
  final static Symbol NAME_KW = Keyword.NAME;
  final static Symbol MAP_SYM = Symbol.MAP;
  final static Symbol STRING_SYM = Symbol.STRING;
  final static Symbol CODE_CHAR_SYM = Symbol.CODE_CHAR;

  @Override
  public LispObject execute(LispObject stream, LispObject buffer)
  {
    LispThread thread = LispThread.currentThread();
    // read-sequence returns the index just past the last byte stored, so new_end reaches the fixed
    // size only when the whole fixed part was read.
    LispObject new_end =
      thread.execute(READ_SEQUENCE_SYM, buffer, stream,
                     END_KW, DIRENT_FIXED_BYTES_SYM.symbolValue(thread));
    // Example: with 34 fixed bytes, new_end 34 proceeds, while a partial read ending at 20 returns
    // NIL.
    if (new_end.isGreaterThanOrEqualTo(DIRENT_FIXED_BYTES_SYM.symbolValue(thread)))
      {
        final Symbol read_seq_sym = READ_SEQUENCE_SYM;
        final Symbol start_kw = START_KW;
        final Symbol end_kw = END_KW;

        // The fixed part ends with the deleted flag and the name length
        LispObject namelen = buffer.AREF(new_end.subtract(2).intValue());
        // Any positive flag byte counts as deleted, and PLUSP turns it into a Lisp boolean for the
        // DIRENT.
        final LispObject deleted = namelen.PLUSP();

        namelen = buffer.AREF(new_end.subtract(1).intValue());

        // The name bytes follow the fixed part, so BUF must hold at least the fixed size plus
        // namelen; for example, 34 + 10 = 44 for a 10-byte name.
        LispObject new_new_end = thread.execute(read_seq_sym,
                                              buffer, stream,
                                              start_kw, new_end,
                                              end_kw, new_end.add(namelen));
        // new_new_end, not new_end plus namelen, bounds the name, so a stream that ends mid-name
        // gives a shorter name while namelen keeps the stored value; SUBSEQ copies, so the hash
        // and name outlive later reuse of BUF.
        return thread.execute(MAKE_DIRENT_SYM,
                              HASH_KW,
                              thread.execute(SUBSEQ_SYM,
                                             buffer,
                                             ZERO,
                                             POINTER_BYTES_SYM.symbolValue(thread)),
                              DELETED_KW, deleted,
                              NAMELEN_KW, namelen,
                              NAME_KW, thread.execute(MAP_SYM,
                                                      STRING_SYM,
                                                      CODE_CHAR_SYM.getSymbolFunctionOrDie(),
                                                      thread.execute(SUBSEQ_SYM, buffer,
                                                                     new_end,
                                                                     new_new_end)));
      }
    else
      return NIL;
  }

  public dir_tmp9GRPL217_47()
  {
    super(internInPackage("READ-DIRENT", "FCFS"),
          readObjectFromString("(S BUF)"));
  }

}
