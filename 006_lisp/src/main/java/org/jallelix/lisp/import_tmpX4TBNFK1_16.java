/*
 * EXPORT-REC exports a stored entity to a physical destination. FC-NAMEI turns the entity into a
 * hash, and the hash's header is loaded. The header's slot 0 is passed as the type to EXPORT-REC-H
 * along with the hash and destination. The function returns no values.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_16 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject entity, LispObject destDir)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject res;
    {
      {
        LispObject hash = thread.execute(FC_NAMEI_SYM, entity);
        thread._values = null;
        {
          LispObject header = thread.execute(LOAD_HEADER_SYM, hash);
          thread._values = null;
          // The type check comes before the slot read, so a wrong object fails here and not on the
          // indexed access.
          thread.execute(REQUIRE_TYPE_SYM, header, HEADER_SYM);
          thread.execute(EXPORT_REC_H_SYM,
                         hash, destDir,
                         header.getSlotValue_0());
        }
        thread._values = null;
        // Returns zero values, discarding whatever EXPORT-REC-H produced.
        res = thread.setValues();
      }
    }
    return res;
  }

  public import_tmpX4TBNFK1_16() {
    super(Lisp.internInPackage("EXPORT-REC", "FCFS"), Lisp.readObjectFromString("(ENTITY PHYS-DEST)"));
  }
  private final static Symbol FC_NAMEI_SYM = Lisp.internInPackage("FC-NAMEI", "FCFS"), EXPORT_REC_H_SYM = Lisp.internInPackage("EXPORT-REC-H", "FCFS"), LOAD_HEADER_SYM = Lisp.internInPackage("LOAD-HEADER", "FCFS")
    , REQUIRE_TYPE_SYM = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM")
    , HEADER_SYM = Lisp.internInPackage("HEADER", "FCFS");
}
