/*
 * Writes a list of entries to S, where each entry is a cons whose car is a name string and whose
 * cdr is a list of byte sequences. The output starts with the entry count in two bytes. Each entry
 * then adds its name through WRITE-STRING1, its sequence count in two bytes, and, for each
 * sequence, its length in four bytes followed by its elements through WRITE-SEQUENCE. READ-VARS
 * reads this layout back.
 */
package org.jallelix.lisp;

public final class meta_ser_tmp95014E8O_3 extends CompiledPrimitive
{
  static final Symbol WRITE_INT2 = Lisp.internInPackage("WRITE-INT2", "FCFS");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol WRITE_STRING1 = Lisp.internInPackage("WRITE-STRING1", "FCFS");
  static final Symbol CAAR = Symbol.CAAR;
  static final Symbol CDAR = Symbol.CDAR;
  static final Symbol WRITE_INT4 = Lisp.internInPackage("WRITE-INT4", "FCFS");
  static final Symbol WRITE_SEQUENCE = Symbol.WRITE_SEQUENCE;


  // ### write-vars
  // (write-vars v s)
  public final LispObject execute(LispObject v, LispObject s)
  {
    final LispThread thread = LispThread.currentThread();


    Symbol write_int2_6801 = WRITE_INT2;
    Symbol length_6802 = LENGTH;
    LispObject length_6803 = thread.execute(length_6802, v);
    thread._values = null;
    // Counts above 65535 keep only their low 16 bits, because WRITE-INT2 writes just two bytes.
    thread.execute(write_int2_6801, length_6803, s);
    thread._values = null;
    LispObject in$ = v;
 
    if (Lisp.interrupted) {
      Lisp.handleInterrupt();
    }
    // Walks the list tails; CAAR/CDAR pick the name and values of the current entry
    for (;; in$ = in$.cdr()) {
      if (!(in$ != Lisp.NIL))
	break;
      if(Lisp.interrupted)
	Lisp.handleInterrupt();

      Symbol write_string1_6804 = WRITE_STRING1;
      Symbol caar_6805 = CAAR;
      // For the single entry ("a" #(1 2)) the output is 0 1, then 0 1 0 97, then 0 1, then 0 0 0
      // 2, then 1 2.
      LispObject caar_6806 = thread.execute(caar_6805, in$);
      thread.execute(write_string1_6804, caar_6806, s);

      Symbol write_int2_6807 = WRITE_INT2;
      Symbol length_6808 = LENGTH;
      Symbol cdar_6809 = CDAR;
      LispObject cdar_6810 = thread.execute(cdar_6809, in$);
      LispObject length_6811 = thread.execute(length_6808, cdar_6810);
      thread.execute(write_int2_6807, length_6811, s);
      LispObject in$inst = thread.execute(cdar_6809, in$);
 
      if (Lisp.interrupted) {
	Lisp.handleInterrupt();
      }
      for (;; in$inst = in$inst.cdr()) {
	if (!(in$inst != Lisp.NIL))
	  break;
	if(Lisp.interrupted)
	  Lisp.handleInterrupt();

	Symbol write_int4_6812 = WRITE_INT4;
	Symbol length_6813 = LENGTH;
	LispObject length_6816 = thread.execute(length_6813, in$inst.car());
	thread.execute(write_int4_6812, length_6816, s);

	Symbol write_sequence_6817 = WRITE_SEQUENCE;
	thread.execute(write_sequence_6817, in$inst.car(), s);
      }
      thread._values = null;
    }
    // Always returns NIL.
    LispObject result = Lisp.NIL;
    thread._values = null;
    return result;
  }

  public meta_ser_tmp95014E8O_3()
  {
    super(Lisp.internInPackage("WRITE-VARS", "FCFS"),
	  Lisp.readObjectFromString("(V S)"));
  }
}
