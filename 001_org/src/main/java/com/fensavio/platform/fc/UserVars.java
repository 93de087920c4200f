/*
 * Gives Java access to keyed byte-array values held in one Lisp metadata object. Each method
 * converts the key and byte arrays to Lisp values, calls an fcfs Lisp function on that same
 * metadata, and converts any result back.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.lisputil.LispUtil;
import com.fensavio.platform.fcutil.util.L;

import java.util.Arrays;
import java.util.List;

import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.SimpleString;

public class UserVars {
    private LispObject metadata;
    public UserVars(LispObject metadata) {
        this.metadata = metadata;
    }
    public void addVal(String key, byte[] value) {
        Lisp.fcfsSym("ADD-VAL").execute(metadata, new SimpleString(key), LispUtil.byteArrayToLispVector(value));
    }
    public List<byte[]> getVals(String key) {
    	// The GET-VALS result is copied to an array, and each Lisp byte vector in it becomes a
    	// Java byte[], keeping its order.
    	return L.mapcar(LispUtil::lispByteVectorToByteArray, Arrays.asList(Lisp.fcfsSym("GET-VALS").execute(metadata, new SimpleString(key)).copyToArray()));
    }
    public void removeFirstVal(String key, byte[] val) {
        Lisp.fcfsSym("REMOVE-FIRST-VAL").execute(metadata, new SimpleString(key), LispUtil.byteArrayToLispVector(val));
    }
    public void setVals(String key, List<byte[]> val) {
        Lisp.fcfsSym("SET-VALS").execute(metadata, new SimpleString(key), LispUtil.javaToLispList(val,LispUtil::byteArrayToLispVector));
    }
}
