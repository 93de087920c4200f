package com.fensavio.platform.fcutil.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * List helpers named after their Lisp counterparts.
 */
public class L {
    /**
     * A new list of f applied to each element of xs, in order.
     */
    public static <T, R> List<R> mapcar(Function<? super T, ? extends R> f, List<T> xs) {
        // Sized to xs so adding never regrows the list; an empty xs gives an empty list.
        List<R> result = new ArrayList<>(xs.size());
        for (T x : xs) {
            result.add(f.apply(x));
        }
        return result;
    }
}
