/*
 * A Lisp-callable function that takes a logical table name, reads that table's name and column
 * mappings for one version from the database, and returns them as a nested Lisp list.
 */
package com.fensavio.platform.fcdb.impl;

import com.fensavio.platform.fcdb.FCDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.jallelix.lisp.Cons;
import org.jallelix.lisp.Function;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.SimpleString;

import static org.jallelix.lisp.Lisp.NIL;

public class PhysicalDef extends Function {
	private FCDB fcdb;
	private Connection conn;
	private int version;

	public PhysicalDef(FCDB fcdb, Connection conn, int version) {
		this.fcdb = fcdb;
		this.conn = conn;
		this.version = version;
	}

	@Override
	public LispObject execute(LispObject lispLogical) {
		// quotes are doubled so the name stays inside the SQL string literal
		String logicalTable = String.valueOf(lispLogical).replace("'", "''");
		try (Statement st = conn.createStatement()) {
			// Joins tabs_ with cols_, so each row carries the table mapping plus one column
			// mapping. The query is run for the version this object was built with.
			try (ResultSet rs = fcdb._executeQuery1(st, version, "SELECT tabs_.logical as tab_log,        " +
					"tabs_.physical as tab_phy,        " +
					"cols_.logical as col_log,        " +
					"cols_.physical as col_phy " +
					"FROM   tabs_, cols_ " +
					"WHERE tabs_.logical = cols_.tab   AND tabs_.logical = '" + logicalTable + "'")) {

				LispObject alist = NIL;
				LispObject logicalName = NIL;
				LispObject physicalName = NIL;
				while (rs.next()) {
					// Every row repeats the table's names, so each iteration overwrites them. With
					// no matching rows both names stay NIL.
					logicalName = new SimpleString(rs.getString("tab_log"));
					physicalName = new SimpleString(rs.getString("tab_phy"));
					alist = alist.push(new Cons(
							new SimpleString(rs.getString("col_log")), new Cons(new SimpleString(rs.getString("col_phy")), NIL)));
				}
				// push prepends, so reversing restores row order. For table a→t with columns x→c1
				// and y→c2, the result is ((a t) ((x c1) (y c2))).
				alist = alist.nreverse();
				return new Cons(new Cons(logicalName, new Cons(physicalName, NIL)), new Cons(alist, NIL));
			}
		} catch (SQLException e) {
			// execute cannot declare SQLException, so the exception is wrapped.
			throw new RuntimeException(e);
		}
	}
}
