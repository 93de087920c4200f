/*
 * Runs a primary-key update through DatabaseFC on one table that is created, changed, queried and
 * dropped, with Lisp tracing turned on first.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.util.U;

import java.sql.ResultSet;

public class TestRename {


    public static void main(String args[]) throws Exception {
        trace();
        DatabaseFC fc = DatabaseFC.newInstance();
        fc.executeUpdate("create table t1(a integer primary key)");
        fc.executeUpdate("insert into t1(a) values(1)");
        fc.executeUpdate("update t1 set a=a+1 where a=1");
        fc.executeUpdate("delete from t1 where a=2");
        try (ResultSet rs = fc.executeQuery("select a from t1")) {
            // The update turns row 1 into 2 and the delete then removes it, so with plain SQL
            // behaviour next() finds no row and nothing is printed.
            if (rs.next()) {
                U.p(rs.getInt("a"));
            }
        }
        fc.executeUpdate("drop table t1");
    }
    static void trace() {
        com.fensavio.platform.fcdb.impl.Lisp.eval("(trace fcdb:api-phys-transform )");
    }
}
