/*
 * Fixed pair of flags for stateless reads and writes. The whole is stateless only when both flags
 * are true, so (true, false) gives false from isStateless.
 */
package dorritia.type;

public class SimpleBooleanStateless implements BooleanStateless {
    private final boolean isStatelessRead, isStatelessWrite;
    @Override
    public boolean isStateless() {
        return isStatelessRead && isStatelessWrite;
    }
    @Override
    public boolean isStatelessRead() {
        return isStatelessRead;
    }
    @Override
    public boolean isStatelessWrite() {
        return isStatelessWrite;
    }
    /**
     * Both flags are final, so one instance such as BooleanStateless.STATELESS can be shared
     * freely.
     */
    public SimpleBooleanStateless(boolean isStatelessRead, boolean isStatelessWrite) {
        this.isStatelessRead = isStatelessRead;
        this.isStatelessWrite = isStatelessWrite;
    }
}
