package org.jallelix.lisp;

/** A function whose arguments an ArgumentListProcessor matches against its lambda list. */
public abstract class Closure extends Function {
    /**
     * Final, so copies made from a template share it.
     */
    final ArgumentListProcessor processor;

    Closure(ArgumentListProcessor processor) {
        this.processor = processor;
    }
}
