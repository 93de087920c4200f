/*
 * Checks Range on fixnums: zero gives NIL, the empty list, and three gives the list that counts
 * from 0 up to 2.
 */
package org.jallelix.lisp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RangeTest {

    @Test
    public void rangeOfZeroIsEmpty() {
        assertSame(Lisp.NIL, new Range().execute(Fixnum.getInstance(0)));
    }

    @Test
    public void rangeCountsUpFromZero() {
        assertEquals("(0 1 2)", new Range().execute(Fixnum.getInstance(3)).printObject());
    }
}
