/*
 * Builds name-table data for every leaf version and hands it to the Lisp function NM-INIT. For
 * each version listed by API-LEAVES, it runs one joined query over tabs_ and cols_ through
 * FCDB.executeQuery and groups the rows by logical table. The result is a Lisp list of (version
 * tables) entries, where each table has the shape ((logical physical) ((column physical) ...)).
 */
package com.fensavio.platform.fcdb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.jallelix.lisp.Cons;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.SimpleString;

import static com.fensavio.platform.fcdb.impl.Lisp.fcdbSym;
import static org.jallelix.lisp.Lisp.NIL;

class NameTableInit {

    public static void execute(FCDB fcdb) throws SQLException {
        fcdbSym("NM-INIT").execute(loadNameTables(leaves(), fcdb));
    }

    static LispObject leaves() {
        return fcdbSym("API-LEAVES").execute();
    }

    static LispObject loadNameTables(LispObject leafVersions, FCDB fcdb) throws SQLException {
        LispObject data = NIL;
        // Pushing prepends, so the entries come out in the reverse of the leaf order.
        while (!leafVersions.equals(NIL)) {
            LispObject v = leafVersions.car();
            data = data.push(
                    new Cons(v,
                            new Cons( query(  ( (Integer) v.javaInstance() )   , fcdb), NIL ) ) );
            leafVersions = leafVersions.cdr();
        }
        return data;
    }


    /**
     * This is an inner join, so a table with no matching rows in cols_ yields no row and does not
     * appear in the result.
     */
    private static final String  query = ""
            + "SELECT tabs_.logical as tab_log, "
            + "       tabs_.physical as tab_phy, "
            + "       cols_.logical as col_log, "
            + "       cols_.physical as col_phy "
            + "FROM   tabs_, cols_ "
            + "WHERE tabs_.logical = cols_.tab";


    /**
     * After reverseVals, columns keep result-set order; tables follow HashMap iteration order, so
     * their order is undefined.
     */
    static LispObject query(int v, FCDB fcdb) throws SQLException {
        Map<String, LispObject> colsByTab = new HashMap<>();
        Map<String, String> tabPhy = new HashMap<>();
        try(ResultSet rs = fcdb.executeQuery(v, query)){
            while (rs.next()) {
                resultAdd(colsByTab, tabPhy,
                        rs.getString("tab_log"),
                        rs.getString("tab_phy"),
                        rs.getString("col_log"),
                        rs.getString("col_phy")
                );
            }
        }
        reverseVals(colsByTab);
        return collectResults(colsByTab, tabPhy);
    }

    static void resultAdd(
            Map<String, LispObject> m,
            Map<String, String> tab,
            String tabLog,
            String tabPhy,
            String colLog,
            String colPhy
    ) {
        // Only the first row of a table records its physical name. Example: rows (t,p,a,x) and
        // then (t,p,b,y) leave t's list as (("b" "y") ("a" "x")), which reverseVals turns into
        // (("a" "x") ("b" "y")).
        if ( !m.containsKey( tabLog) ) {
            m.put(tabLog, NIL);
            tab.put(tabLog, tabPhy);
        }
        m.put(tabLog,
                m.get(tabLog).push(new Cons(new SimpleString(colLog),
                                         new Cons(new SimpleString(colPhy), NIL))));
    }

    static void reverseVals(Map<String, LispObject> m) {
        for (String s : m.keySet()) {
            m.put(s, m.get(s).nreverse());
        }
    }

    static LispObject collectResults(Map<String, LispObject> m, Map<String, String> tabPhy) {
        LispObject result = NIL;
        for (Map.Entry<String, String> e : tabPhy.entrySet()) {
            // Each entry pairs the table's (logical physical) names with its column list, looked
            // up by the same logical key.
            result = result.push(  new Cons( new Cons( new SimpleString(e.getKey()),
                                                new Cons(new SimpleString(e.getValue()), NIL)),
                                        new Cons( m.get(e.getKey()), NIL)));
        }
        return result;
    }
}
