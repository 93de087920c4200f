package com.fensavio.platform.fc;

/** used to pass exceptions through code that does not allow checked exceptions */
class WrappedException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public WrappedException(Throwable wrapped) {
        super(wrapped);
    }
    public Throwable unwrap() {
        return getCause();
    }
}
