/*
 * Follows a chain down the tree, stepping into the first child subtree once for each chain element
 * after the first, and returns the subtree at the chain's last version. For example, (1 (2 (3)))
 * with (1 2 3) gives (3).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### shrink-chain
public final class ShrinkChain extends CompiledPrimitive
{

    @Override
    public final LispObject execute(LispObject versions, LispObject chain)
    {
        LispThread thread = LispThread.currentThread();
        LispObject ch = chain.cdr();

        if (ch != NIL) {
            return thread.execute(this, versions.cadr(), ch);
        } else
            return versions;
    }

    public ShrinkChain()
    {
        super(Lisp.internInPackage("SHRINK-CHAIN",
                                                    "FCDB"),
              Lisp.readObjectFromString("(VERSIONS CHAIN)"));
    }
}
