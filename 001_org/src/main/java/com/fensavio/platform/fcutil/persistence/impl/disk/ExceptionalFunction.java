/*
 * A Function whose apply may throw SQLException, used by the JDBC lambdas.
 */
package com.fensavio.platform.fcutil.persistence.impl.disk;

import java.sql.SQLException;

@FunctionalInterface
public interface ExceptionalFunction<T,R> {
    R apply(T t) throws SQLException;
}
