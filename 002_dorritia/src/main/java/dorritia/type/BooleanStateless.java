package dorritia.type;

/**
 * Tells whether reads and writes are stateless.
 */
public interface BooleanStateless {
    /**
     * Shared instance whose reads and writes are both stateless, so isStateless() is true.
     */
    BooleanStateless STATELESS = new SimpleBooleanStateless(true, true);

    boolean isStateless();
    boolean isStatelessRead();
    boolean isStatelessWrite();
}
