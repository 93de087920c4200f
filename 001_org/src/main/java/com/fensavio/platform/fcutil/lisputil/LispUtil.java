/*
 * Converts between Java values and Lisp objects: byte arrays and unsigned-byte-8 vectors, Java
 * lists and Lisp lists, keyword names, and Java streams. The byte conversions use reflection to
 * reach the private elements and capacity fields of the Lisp byte vector, so a Java array can be
 * shared with a vector instead of copied. main times 500000 such conversions.
 */
package com.fensavio.platform.fcutil.lisputil;

import com.fensavio.platform.fcutil.util.L;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

import org.jallelix.lisp.AbstractVector;
import org.jallelix.lisp.BasicVector_UnsignedByte8;
import org.jallelix.lisp.Cons;
import org.jallelix.lisp.Lisp;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Packages;
import org.jallelix.lisp.Symbol;

public class LispUtil {
    public static void main(String[] args) {
        // Prints the wall-clock milliseconds taken by the conversion loop in test().
        System.out.println(time(LispUtil::test));
    }

    private static void test() {
        // Reuses one ten-byte vector for every conversion; test(byte[]) times the other direction.
        test2(byteArrayToLispVector(new byte[10]));
    }


    private static void test(byte[] b) {
        for(int i = 0; i < 500000; i++) {
            byteArrayToLispVector(b);
        }
    }
    private static void test2(LispObject vector) {
        for(int i = 0; i < 500000; i++) {
            lispByteVectorToByteArray(vector);
        }
    }

    static long time(Runnable f) {
        long start = System.currentTimeMillis();
        f.run();
        return System.currentTimeMillis() - start;
    }

    /**
     * Looked up once when the class initializes and reused by every conversion.
     */
    private static Field bv_elements = JavaUtil.privField(BasicVector_UnsignedByte8.class, "elements");
    private static Field bv_capacity = JavaUtil.privField(BasicVector_UnsignedByte8.class, "capacity");

    public static byte[] lispByteVectorToByteArray(LispObject o) {
        // The fast path returns the vector's own storage array, so changes to the result also
        // change the Lisp vector.
        if(o instanceof BasicVector_UnsignedByte8) {
            try {
                return (byte[]) bv_elements.get((BasicVector_UnsignedByte8)o);
            } catch (SecurityException | IllegalArgumentException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        } else {
            // Any other object must be an AbstractVector. Its elements are copied one by one with
            // a cast to byte, so 200 becomes -56.
            AbstractVector v = (AbstractVector)o;
            byte[] result = new byte[(int)v.length()];
            for(int i = 0; i < result.length; i++) {
                result[i] = (byte)v.aref(i);
            }
            return result;
        }
    }
    public static LispObject byteArrayToLispVector(byte[] b) {
        // Delegates to the sharing variant, so the vector uses b itself.
        return adaptByteArrayToLispVector(b);
    }
    public static LispObject copyByteArrayToLispVector(byte[] b) {
        // Builds the vector through its byte-array constructor instead of replacing its fields by
        // reflection.
        return new BasicVector_UnsignedByte8(b);
    }
    public static LispObject adaptByteArrayToLispVector(byte[] b) {
        try {
            // Starts from an empty vector and installs b as its storage and b.length as its
            // capacity. No bytes are copied, so later changes to b show through the vector.
            BasicVector_UnsignedByte8 result = new BasicVector_UnsignedByte8(0);
            bv_elements.set(result, b);
            bv_capacity.set(result, b.length);
            return result;
        } catch (IllegalArgumentException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> LispObject javaToLispList(List<T> vals, Function<T, LispObject> javaToLispFn) {
        return javaToLispList(L.mapcar(javaToLispFn, vals));
    }
    public static LispObject javaToLispList(List<? extends LispObject> xs) {
        LispObject result = Lisp.NIL;
        for(LispObject x : xs) {
            // Consing each element onto the front builds the list backwards, and nreverse restores
            // Java order: [a, b, c] gives (a b c), and an empty list gives NIL.
            result = new Cons(x, result);
        }
        return result.nreverse();
    }

    public static <T> List<T> lispToJavaList(LispObject list) {
        return lispToJavaList(list, o->o.javaInstance());
    }

    public static <T, S extends LispObject> List<T> lispToJavaList(LispObject list, Function<S, T> adapt) {
        List<T> results = new LinkedList<T>();
        // Each element is handed to adapt under an unchecked cast to S.
        for(LispObject x : list.copyToArray()) {
            results.add(adapt.apply((S)x));
        }
        return results;
    }
    public static Symbol keyword(String key) {
        // Interns the name, so an unknown name creates a new keyword instead of failing. The name
        // is used exactly as given, so "foo" and "FOO" are different keywords.
        return Packages.findPackage("KEYWORD").intern(key);
    }

    public static LispObject makeLispStream(InputStream javaStream) {
        // Both overloads build an UnbufferedBinaryStream over the given Java stream.
        return new UnbufferedBinaryStream(javaStream);
    }
    public static LispObject makeLispStream(OutputStream javaStream) {
        return new UnbufferedBinaryStream(javaStream);
    }
}
