/*
 * Defines WRITE-DIRENT, which writes one DIRENT to the byte stream OUT. The layout is the hash
 * bytes from slot 0, one byte that is 1 when slot 1 is non-NIL and 0 otherwise, one byte holding
 * the name length, and then the name's characters written as their char codes. Both the length
 * byte and the number of name bytes written are capped at *DIRENT-NAME-MAX*. Each slot read is
 * preceded by a REQUIRE-TYPE check that the object is a DIRENT.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class dir_tmp9GRPL217_46 extends CompiledPrimitive
{

  final static Symbol END_KW = Keyword.END;
  final static Symbol MAP_SYM = Symbol.MAP;
  final static LispObject BYTE_VECTOR_TYPE =
    readObjectFromString("(VECTOR (UNSIGNED-BYTE 8))");
  final static Symbol CHAR_CODE_SYM = Symbol.CHAR_CODE;
  final static LispInteger ONE = Fixnum.constants[1];
  final static LispInteger ZERO = Fixnum.constants[0];
  final static Symbol WRITE_BYTE_SYM = Symbol.WRITE_BYTE;
  final static Symbol WRITE_SEQUENCE_SYM = Symbol.WRITE_SEQUENCE;
  final static Symbol DIRENT_SYM =
    internInPackage("DIRENT", "FCFS");
  final static Symbol REQUIRE_TYPE_SYM =
    internInPackage("REQUIRE-TYPE", "SYSTEM");
  final static Symbol LENGTH_SYM = Symbol.LENGTH;
  final static Symbol DIRENT_NAME_MAX_SYM =
    internInPackage("*DIRENT-NAME-MAX*", "FCFS");

  @Override
  public LispObject execute(LispObject dirent, LispObject out)
  {
    LispThread thread = LispThread.currentThread();
    // The limit is read on every call, so rebinding *DIRENT-NAME-MAX* takes effect on the next
    // write.
    final LispObject name_max = DIRENT_NAME_MAX_SYM.symbolValue(thread);
    final Symbol length_sym = LENGTH_SYM;
    final Symbol require_type_sym = REQUIRE_TYPE_SYM;
    final Symbol dirent_sym = DIRENT_SYM;
    thread.execute(require_type_sym, dirent, dirent_sym);
    LispObject name_length = dirent.getSlotValue_3();
    name_length = thread.execute(length_sym, name_length);
    // Names longer than the maximum are truncated
    LispObject count;
    // Example: with a maximum of 255, a 300-character name gives count 255 and a 10-character name
    // gives 10; a name exactly at the maximum takes the first branch with the same value.
    if (name_length.isGreaterThanOrEqualTo(name_max))
      count = name_max;
    else
      count = name_length;
    final Symbol write_sequence_sym = WRITE_SEQUENCE_SYM;
    thread.execute(require_type_sym, dirent, dirent_sym);
    thread.execute(write_sequence_sym, dirent.getSlotValue_0(), out);
    final Symbol write_byte_sym = WRITE_BYTE_SYM;
    thread.execute(require_type_sym, dirent, dirent_sym);
    // Any non-NIL deleted slot writes 1; only NIL writes 0.
    thread.execute(write_byte_sym,
                   (dirent.getSlotValue_1() != NIL) ? ONE : ZERO, out);
    // The length byte is count, not the real name length, so a reader sees the truncated size.
    thread.execute(write_byte_sym, count, out);
    final LispObject char_code_fn = CHAR_CODE_SYM.getSymbolFunctionOrDie();
    thread.execute(require_type_sym, dirent, dirent_sym);
    // The whole name is mapped into an (unsigned-byte 8) vector, but :END count writes only the
    // first count bytes, so the bytes written agree with the length byte above.
    return thread.execute(write_sequence_sym,
                          thread.execute(MAP_SYM, BYTE_VECTOR_TYPE,
                                         char_code_fn,
                                         dirent.getSlotValue_3()),
                          out, END_KW, count);
  }

  public dir_tmp9GRPL217_46()
  {
    super(internInPackage("WRITE-DIRENT", "FCFS"),
          readObjectFromString("(DIRENT OUT)"));
  }

}
