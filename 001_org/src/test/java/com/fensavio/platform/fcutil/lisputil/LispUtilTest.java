/*
 * Checks LispUtil's conversions between Java and Lisp data. These cover byte arrays and byte
 * vectors sharing one array, Java and Lisp lists in both directions including the empty case,
 * keyword lookup, and main printing a single number.
 */
package com.fensavio.platform.fcutil.lisputil;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jallelix.lisp.AbstractVector;
import org.jallelix.lisp.Keyword;
import org.jallelix.lisp.Lisp;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.SimpleString;
import org.junit.Test;

public class LispUtilTest {
    @Test public void byteArraysAndLispVectorsShareTheirBytes() {
        byte[] b = {1, 2, 3};
        LispObject v = LispUtil.byteArrayToLispVector(b);
        assertEquals(3, v.length());
        // The change to the Java array after conversion shows up in the vector, so
        // byteArrayToLispVector wraps b and does not copy it.
        b[1] = 7;
        assertEquals(7, ((AbstractVector) v).aref(1));
        assertSame(b, LispUtil.lispByteVectorToByteArray(v));
    }

    @Test public void javaListsRoundTripThroughLispLists() {
        // Each element goes through the given mapper, here SimpleString::new, so javaInstance on
        // the first element gives back the Java string a.
        LispObject l = LispUtil.javaToLispList(Arrays.asList("a", "b", "c"), SimpleString::new);
        assertEquals(3, l.length());
        assertEquals("a", l.car().javaInstance());
        List<String> back = LispUtil.lispToJavaList(l);
        assertEquals(Arrays.asList("a", "b", "c"), back);
        // The overload without a mapper turns an empty Java list into NIL itself.
        assertSame(Lisp.NIL, LispUtil.javaToLispList(Collections.emptyList()));
        assertEquals(Collections.emptyList(), LispUtil.lispToJavaList(Lisp.NIL));
    }

    @Test public void keywordsAreInternedOnce() {
        assertSame(Keyword.START, LispUtil.keyword("START"));
        // An unknown name is interned on first use, and every later lookup returns that same
        // keyword.
        assertSame(LispUtil.keyword("NEW-ONE"), LispUtil.keyword("NEW-ONE"));
    }

    @Test public void mainPrintsTheMilliseconds() {
        PrintStream out = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try {
            LispUtil.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The printed text is used as the failure message; trim removes the line end, so only
        // digits may remain.
        assertTrue(b.toString(), b.toString().trim().matches("\\d+"));
    }
}
