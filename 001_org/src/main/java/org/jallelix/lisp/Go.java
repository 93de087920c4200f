package org.jallelix.lisp;

/** A GO to a tag of a TAGBODY in an enclosing frame. */
public final class Go extends RuntimeException {
    public final LispObject tagbody;
    public final LispObject tag;

    Go(LispObject tagbody, LispObject tag) {
        // No stack trace or suppressed list: a Go is control flow, not a failure.
        super(null, null, false, false);
        this.tagbody = tagbody;
        this.tag = tag;
    }
}
