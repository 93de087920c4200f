/*
 * Defines REGISTER-DEFAULT-VOLUMES. It registers the volume "chunks" at the directory held in
 * *CHUNKS-DIR*, then sets *VOLUME-DIR* to that volume's directory by looking the name up again,
 * and returns the new value.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_18 extends CompiledPrimitive {
    static final AbstractString CHUNKS_STR = new SimpleString("chunks");

    static final Symbol REGISTER_VOLUME = Lisp.internInPackage("REGISTER-VOLUME", "FCFS");

    static final Symbol CHUNKS_DIR = Lisp.internInPackage("*CHUNKS-DIR*", "FCFS");

    static final Symbol VOLUME_DIR_VAR = Lisp.internInPackage("*VOLUME-DIR*", "FCFS");

    static final Symbol VOLUME_DIR = Lisp.internInPackage("VOLUME-DIR", "FCFS");

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        thread.execute(REGISTER_VOLUME, CHUNKS_STR, CHUNKS_DIR.symbolValue(thread));
        thread._values = null;
        // The lookup has to follow registration. Because REGISTER-VOLUME puts a newly added entry
        // at the front, the lookup then returns the directory just registered.
        LispObject volumeDir = thread.execute(VOLUME_DIR, CHUNKS_STR);
        thread._values = null;
        return thread.setSpecialVariable(VOLUME_DIR_VAR, volumeDir);
    }
    public dir_tmp9GRPL217_18()
    {
        super(Lisp.internInPackage("REGISTER-DEFAULT-VOLUMES", "FCFS"), Lisp.NIL);
    }
}
