/*
 * Wraps one ResultSet and passes every call straight to it with the same arguments, returning its
 * result and letting its SQLException through unchanged. The wrapper holds no state besides the
 * wrapped set, so the cursor position, column values, warnings and pending updates all live there.
 * A subclass overrides single methods to change what callers see. Every method it leaves alone
 * still reaches the wrapped set directly, so overriding one getter does not change related calls
 * such as wasNull, findColumn or getMetaData.
 */
package com.fensavio.platform.fcdb.impl;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * A ResultSet that forwards every call to the one it wraps, for subclasses to override single
 * calls.
 */
@SuppressWarnings("deprecation")
public class DelegatingResultSet implements ResultSet {
	/**
	 * Set once and never replaced; the constructor does not check it, so a null shows up only as a
	 * NullPointerException on the first forwarded call.
	 */
	private final ResultSet rs;

	/**
	 * Closing this wrapper closes rs, and calls made after rs is closed elsewhere still go to the
	 * closed set.
	 */
	public DelegatingResultSet(ResultSet rs) {
		this.rs = rs;
	}

	@Override
	public boolean absolute(int a) throws SQLException {
		// Moves the wrapped cursor; since nothing is cached here, the getters below read the new
		// row at once.
		return rs.absolute(a);
	}

	@Override
	public void afterLast() throws SQLException {
		// Leaves the wrapped cursor after the last row, where previous walks backwards; getters
		// have no current row to read there.
		rs.afterLast();
	}

	@Override
	public void beforeFirst() throws SQLException {
		// Scroll moves such as this one depend on the wrapped set's type; a forward-only set may
		// refuse them, and this wrapper adds no check of its own.
		rs.beforeFirst();
	}

	@Override
	public void cancelRowUpdates() throws SQLException {
		rs.cancelRowUpdates();
	}

	@Override
	public void clearWarnings() throws SQLException {
		rs.clearWarnings();
	}

	@Override
	public void close() throws SQLException {
		// Closes only the wrapped set; this wrapper does not close the Statement behind it.
		rs.close();
	}

	@Override
	public void deleteRow() throws SQLException {
		// Deletes the current row through the wrapped set; whether the row still shows afterwards,
		// and what rowDeleted then reports, is left to the driver.
		rs.deleteRow();
	}

	@Override
	public int findColumn(String a) throws SQLException {
		// Column indexes come from the wrapped set, so a subclass that renames or hides columns
		// must override this together with the name-based getters to stay consistent.
		return rs.findColumn(a);
	}

	@Override
	public boolean first() throws SQLException {
		return rs.first();
	}

	@Override
	public Array getArray(String a) throws SQLException {
		return rs.getArray(a);
	}

	@Override
	public Array getArray(int a) throws SQLException {
		return rs.getArray(a);
	}

	@Override
	public InputStream getAsciiStream(String a) throws SQLException {
		// Streams are tied to the wrapped cursor; by JDBC rules, moving it or reading another
		// column may close a stream obtained earlier, and the wrapper changes none of that.
		return rs.getAsciiStream(a);
	}

	@Override
	public InputStream getAsciiStream(int a) throws SQLException {
		return rs.getAsciiStream(a);
	}

	@Override
	public BigDecimal getBigDecimal(String a, int b) throws SQLException {
		// Deprecated in JDBC, like the int overload and getUnicodeStream; the class-level
		// SuppressWarnings keeps these forwards from raising warnings. The scale is passed through
		// untouched.
		return rs.getBigDecimal(a, b);
	}

	@Override
	public BigDecimal getBigDecimal(String a) throws SQLException {
		return rs.getBigDecimal(a);
	}

	@Override
	public BigDecimal getBigDecimal(int a, int b) throws SQLException {
		return rs.getBigDecimal(a, b);
	}

	@Override
	public BigDecimal getBigDecimal(int a) throws SQLException {
		return rs.getBigDecimal(a);
	}

	@Override
	public InputStream getBinaryStream(String a) throws SQLException {
		return rs.getBinaryStream(a);
	}

	@Override
	public InputStream getBinaryStream(int a) throws SQLException {
		return rs.getBinaryStream(a);
	}

	@Override
	public Blob getBlob(String a) throws SQLException {
		// LOB objects such as this Blob come back exactly as the wrapped set returns them, not
		// wrapped by this class.
		return rs.getBlob(a);
	}

	@Override
	public Blob getBlob(int a) throws SQLException {
		return rs.getBlob(a);
	}

	@Override
	public boolean getBoolean(String a) throws SQLException {
		return rs.getBoolean(a);
	}

	@Override
	public boolean getBoolean(int a) throws SQLException {
		// Index overloads number columns from 1, as the wrapped set does; the wrapper does not
		// shift them.
		return rs.getBoolean(a);
	}

	@Override
	public byte getByte(String a) throws SQLException {
		return rs.getByte(a);
	}

	@Override
	public byte getByte(int a) throws SQLException {
		return rs.getByte(a);
	}

	@Override
	public byte[] getBytes(String a) throws SQLException {
		return rs.getBytes(a);
	}

	@Override
	public byte[] getBytes(int a) throws SQLException {
		// The array returned is whatever the wrapped set hands back; this wrapper neither copies
		// nor checks it.
		return rs.getBytes(a);
	}

	@Override
	public Reader getCharacterStream(String a) throws SQLException {
		return rs.getCharacterStream(a);
	}

	@Override
	public Reader getCharacterStream(int a) throws SQLException {
		return rs.getCharacterStream(a);
	}

	@Override
	public Clob getClob(String a) throws SQLException {
		return rs.getClob(a);
	}

	@Override
	public Clob getClob(int a) throws SQLException {
		return rs.getClob(a);
	}

	@Override
	public int getConcurrency() throws SQLException {
		// Reports the wrapped set's concurrency; the update methods further down work only when it
		// is CONCUR_UPDATABLE, because they act on the wrapped set.
		return rs.getConcurrency();
	}

	@Override
	public String getCursorName() throws SQLException {
		return rs.getCursorName();
	}

	@Override
	public Date getDate(String a, Calendar b) throws SQLException {
		// The Calendar overloads let the wrapped set build the value in that calendar's time zone;
		// the Calendar is passed on as given.
		return rs.getDate(a, b);
	}

	@Override
	public Date getDate(String a) throws SQLException {
		return rs.getDate(a);
	}

	@Override
	public Date getDate(int a, Calendar b) throws SQLException {
		return rs.getDate(a, b);
	}

	@Override
	public Date getDate(int a) throws SQLException {
		return rs.getDate(a);
	}

	@Override
	public double getDouble(String a) throws SQLException {
		return rs.getDouble(a);
	}

	@Override
	public double getDouble(int a) throws SQLException {
		return rs.getDouble(a);
	}

	@Override
	public int getFetchDirection() throws SQLException {
		return rs.getFetchDirection();
	}

	/**
	 * Fetch settings are hints read from and set on the wrapped set; the wrapper itself buffers no
	 * rows.
	 */
	@Override
	public int getFetchSize() throws SQLException {
		return rs.getFetchSize();
	}

	@Override
	public float getFloat(String a) throws SQLException {
		return rs.getFloat(a);
	}

	@Override
	public float getFloat(int a) throws SQLException {
		return rs.getFloat(a);
	}

	@Override
	public int getHoldability() throws SQLException {
		return rs.getHoldability();
	}

	@Override
	public int getInt(String a) throws SQLException {
		// Primitive getters return 0 or false for SQL NULL by JDBC rules, so callers must ask
		// wasNull afterwards to tell the two apart.
		return rs.getInt(a);
	}

	@Override
	public int getInt(int a) throws SQLException {
		return rs.getInt(a);
	}

	@Override
	public long getLong(String a) throws SQLException {
		return rs.getLong(a);
	}

	@Override
	public long getLong(int a) throws SQLException {
		return rs.getLong(a);
	}

	@Override
	public ResultSetMetaData getMetaData() throws SQLException {
		// Describes the wrapped set's columns; a subclass that changes the type or number of
		// columns it shows must override this too, or callers see the old layout.
		return rs.getMetaData();
	}

	@Override
	public Reader getNCharacterStream(String a) throws SQLException {
		return rs.getNCharacterStream(a);
	}

	@Override
	public Reader getNCharacterStream(int a) throws SQLException {
		return rs.getNCharacterStream(a);
	}

	@Override
	public NClob getNClob(String a) throws SQLException {
		return rs.getNClob(a);
	}

	@Override
	public NClob getNClob(int a) throws SQLException {
		return rs.getNClob(a);
	}

	@Override
	public String getNString(String a) throws SQLException {
		return rs.getNString(a);
	}

	@Override
	public String getNString(int a) throws SQLException {
		return rs.getNString(a);
	}

	@Override
	public <T> T getObject(String a, Class<T> b) throws SQLException {
		// The conversion to the requested class is done by the wrapped set's driver, with its
		// rules and its exceptions.
		return rs.getObject(a, b);
	}

	@Override
	public Object getObject(String a, Map<String, Class<?>> b) throws SQLException {
		return rs.getObject(a, b);
	}

	@Override
	public Object getObject(String a) throws SQLException {
		return rs.getObject(a);
	}

	@Override
	public <T> T getObject(int a, Class<T> b) throws SQLException {
		return rs.getObject(a, b);
	}

	@Override
	public Object getObject(int a, Map<String, Class<?>> b) throws SQLException {
		return rs.getObject(a, b);
	}

	@Override
	public Object getObject(int a) throws SQLException {
		return rs.getObject(a);
	}

	@Override
	public Ref getRef(String a) throws SQLException {
		return rs.getRef(a);
	}

	@Override
	public Ref getRef(int a) throws SQLException {
		return rs.getRef(a);
	}

	@Override
	public int getRow() throws SQLException {
		// Row numbers come from the wrapped cursor; by JDBC rules, 0 means there is no current
		// row.
		return rs.getRow();
	}

	@Override
	public RowId getRowId(String a) throws SQLException {
		return rs.getRowId(a);
	}

	@Override
	public RowId getRowId(int a) throws SQLException {
		return rs.getRowId(a);
	}

	@Override
	public SQLXML getSQLXML(String a) throws SQLException {
		return rs.getSQLXML(a);
	}

	@Override
	public SQLXML getSQLXML(int a) throws SQLException {
		return rs.getSQLXML(a);
	}

	@Override
	public short getShort(String a) throws SQLException {
		return rs.getShort(a);
	}

	@Override
	public short getShort(int a) throws SQLException {
		return rs.getShort(a);
	}

	@Override
	public Statement getStatement() throws SQLException {
		// Returns the Statement that made the wrapped set, so result sets from further queries
		// through it are plain ones, not wrapped by this class.
		return rs.getStatement();
	}

	@Override
	public String getString(String a) throws SQLException {
		return rs.getString(a);
	}

	@Override
	public String getString(int a) throws SQLException {
		return rs.getString(a);
	}

	@Override
	public Time getTime(String a, Calendar b) throws SQLException {
		return rs.getTime(a, b);
	}

	@Override
	public Time getTime(String a) throws SQLException {
		return rs.getTime(a);
	}

	@Override
	public Time getTime(int a, Calendar b) throws SQLException {
		return rs.getTime(a, b);
	}

	@Override
	public Time getTime(int a) throws SQLException {
		return rs.getTime(a);
	}

	@Override
	public Timestamp getTimestamp(String a, Calendar b) throws SQLException {
		return rs.getTimestamp(a, b);
	}

	@Override
	public Timestamp getTimestamp(String a) throws SQLException {
		return rs.getTimestamp(a);
	}

	@Override
	public Timestamp getTimestamp(int a, Calendar b) throws SQLException {
		return rs.getTimestamp(a, b);
	}

	@Override
	public Timestamp getTimestamp(int a) throws SQLException {
		return rs.getTimestamp(a);
	}

	@Override
	public int getType() throws SQLException {
		// Reports the wrapped set's scroll type, which decides whether absolute, previous and the
		// other scroll moves work.
		return rs.getType();
	}

	@Override
	public URL getURL(String a) throws SQLException {
		return rs.getURL(a);
	}

	@Override
	public URL getURL(int a) throws SQLException {
		return rs.getURL(a);
	}

	@Override
	public InputStream getUnicodeStream(String a) throws SQLException {
		return rs.getUnicodeStream(a);
	}

	@Override
	public InputStream getUnicodeStream(int a) throws SQLException {
		return rs.getUnicodeStream(a);
	}

	@Override
	public SQLWarning getWarnings() throws SQLException {
		// Warnings collect on the wrapped set, and clearWarnings above clears them there, so both
		// calls see the same chain.
		return rs.getWarnings();
	}

	@Override
	public void insertRow() throws SQLException {
		// moveToInsertRow, the update calls and then insertRow must run in that order on the
		// wrapped set; each is forwarded as is, so the order callers use is the order the driver
		// sees.
		rs.insertRow();
	}

	@Override
	public boolean isAfterLast() throws SQLException {
		return rs.isAfterLast();
	}

	@Override
	public boolean isBeforeFirst() throws SQLException {
		// Like isAfterLast, isFirst and isLast, this reports only on the wrapped cursor; a
		// subclass that skips rows in next would need to override these as well.
		return rs.isBeforeFirst();
	}

	@Override
	public boolean isClosed() throws SQLException {
		return rs.isClosed();
	}

	@Override
	public boolean isFirst() throws SQLException {
		return rs.isFirst();
	}

	@Override
	public boolean isLast() throws SQLException {
		return rs.isLast();
	}

	@Override
	public boolean last() throws SQLException {
		return rs.last();
	}

	@Override
	public void moveToCurrentRow() throws SQLException {
		rs.moveToCurrentRow();
	}

	@Override
	public void moveToInsertRow() throws SQLException {
		rs.moveToInsertRow();
	}

	@Override
	public boolean next() throws SQLException {
		// Advances the wrapped cursor and returns false once past the last row; a subclass that
		// keeps per-row state should override this so the state follows the cursor.
		return rs.next();
	}

	@Override
	public boolean previous() throws SQLException {
		// Needs a scrollable wrapped set; on a forward-only one the driver throws, and the
		// exception reaches the caller unchanged.
		return rs.previous();
	}

	@Override
	public void refreshRow() throws SQLException {
		rs.refreshRow();
	}

	@Override
	public boolean relative(int a) throws SQLException {
		// Moves by a count from the current row, going back when it is negative; the wrapped set
		// decides what happens at either end.
		return rs.relative(a);
	}

	@Override
	public boolean rowDeleted() throws SQLException {
		return rs.rowDeleted();
	}

	@Override
	public boolean rowInserted() throws SQLException {
		return rs.rowInserted();
	}

	@Override
	public boolean rowUpdated() throws SQLException {
		return rs.rowUpdated();
	}

	@Override
	public void setFetchDirection(int a) throws SQLException {
		rs.setFetchDirection(a);
	}

	@Override
	public void setFetchSize(int a) throws SQLException {
		rs.setFetchSize(a);
	}

	@Override
	public void updateArray(String a, Array b) throws SQLException {
		// Every update method changes a column of the wrapped set's current or insert row; the
		// changes reach the database only through updateRow or insertRow.
		rs.updateArray(a, b);
	}

	@Override
	public void updateArray(int a, Array b) throws SQLException {
		rs.updateArray(a, b);
	}

	@Override
	public void updateAsciiStream(String a, InputStream b, int c) throws SQLException {
		// The int and long length overloads stay separate so each reaches the matching method of
		// the wrapped set.
		rs.updateAsciiStream(a, b, c);
	}

	@Override
	public void updateAsciiStream(String a, InputStream b, long c) throws SQLException {
		rs.updateAsciiStream(a, b, c);
	}

	@Override
	public void updateAsciiStream(String a, InputStream b) throws SQLException {
		rs.updateAsciiStream(a, b);
	}

	@Override
	public void updateAsciiStream(int a, InputStream b, int c) throws SQLException {
		rs.updateAsciiStream(a, b, c);
	}

	@Override
	public void updateAsciiStream(int a, InputStream b, long c) throws SQLException {
		rs.updateAsciiStream(a, b, c);
	}

	@Override
	public void updateAsciiStream(int a, InputStream b) throws SQLException {
		rs.updateAsciiStream(a, b);
	}

	@Override
	public void updateBigDecimal(String a, BigDecimal b) throws SQLException {
		rs.updateBigDecimal(a, b);
	}

	@Override
	public void updateBigDecimal(int a, BigDecimal b) throws SQLException {
		rs.updateBigDecimal(a, b);
	}

	@Override
	public void updateBinaryStream(String a, InputStream b, int c) throws SQLException {
		rs.updateBinaryStream(a, b, c);
	}

	@Override
	public void updateBinaryStream(String a, InputStream b, long c) throws SQLException {
		rs.updateBinaryStream(a, b, c);
	}

	@Override
	public void updateBinaryStream(String a, InputStream b) throws SQLException {
		rs.updateBinaryStream(a, b);
	}

	@Override
	public void updateBinaryStream(int a, InputStream b, int c) throws SQLException {
		rs.updateBinaryStream(a, b, c);
	}

	@Override
	public void updateBinaryStream(int a, InputStream b, long c) throws SQLException {
		rs.updateBinaryStream(a, b, c);
	}

	@Override
	public void updateBinaryStream(int a, InputStream b) throws SQLException {
		rs.updateBinaryStream(a, b);
	}

	@Override
	public void updateBlob(String a, InputStream b, long c) throws SQLException {
		rs.updateBlob(a, b, c);
	}

	@Override
	public void updateBlob(String a, InputStream b) throws SQLException {
		rs.updateBlob(a, b);
	}

	@Override
	public void updateBlob(String a, Blob b) throws SQLException {
		rs.updateBlob(a, b);
	}

	@Override
	public void updateBlob(int a, InputStream b, long c) throws SQLException {
		rs.updateBlob(a, b, c);
	}

	@Override
	public void updateBlob(int a, InputStream b) throws SQLException {
		rs.updateBlob(a, b);
	}

	@Override
	public void updateBlob(int a, Blob b) throws SQLException {
		rs.updateBlob(a, b);
	}

	@Override
	public void updateBoolean(String a, boolean b) throws SQLException {
		rs.updateBoolean(a, b);
	}

	@Override
	public void updateBoolean(int a, boolean b) throws SQLException {
		rs.updateBoolean(a, b);
	}

	@Override
	public void updateByte(String a, byte b) throws SQLException {
		rs.updateByte(a, b);
	}

	@Override
	public void updateByte(int a, byte b) throws SQLException {
		rs.updateByte(a, b);
	}

	@Override
	public void updateBytes(String a, byte[] b) throws SQLException {
		rs.updateBytes(a, b);
	}

	@Override
	public void updateBytes(int a, byte[] b) throws SQLException {
		rs.updateBytes(a, b);
	}

	@Override
	public void updateCharacterStream(String a, Reader b, int c) throws SQLException {
		rs.updateCharacterStream(a, b, c);
	}

	@Override
	public void updateCharacterStream(String a, Reader b, long c) throws SQLException {
		rs.updateCharacterStream(a, b, c);
	}

	@Override
	public void updateCharacterStream(String a, Reader b) throws SQLException {
		rs.updateCharacterStream(a, b);
	}

	@Override
	public void updateCharacterStream(int a, Reader b, int c) throws SQLException {
		rs.updateCharacterStream(a, b, c);
	}

	@Override
	public void updateCharacterStream(int a, Reader b, long c) throws SQLException {
		rs.updateCharacterStream(a, b, c);
	}

	@Override
	public void updateCharacterStream(int a, Reader b) throws SQLException {
		rs.updateCharacterStream(a, b);
	}

	@Override
	public void updateClob(String a, Reader b, long c) throws SQLException {
		rs.updateClob(a, b, c);
	}

	@Override
	public void updateClob(String a, Reader b) throws SQLException {
		rs.updateClob(a, b);
	}

	@Override
	public void updateClob(String a, Clob b) throws SQLException {
		rs.updateClob(a, b);
	}

	@Override
	public void updateClob(int a, Reader b, long c) throws SQLException {
		rs.updateClob(a, b, c);
	}

	@Override
	public void updateClob(int a, Reader b) throws SQLException {
		rs.updateClob(a, b);
	}

	@Override
	public void updateClob(int a, Clob b) throws SQLException {
		rs.updateClob(a, b);
	}

	@Override
	public void updateDate(String a, Date b) throws SQLException {
		rs.updateDate(a, b);
	}

	@Override
	public void updateDate(int a, Date b) throws SQLException {
		rs.updateDate(a, b);
	}

	@Override
	public void updateDouble(String a, double b) throws SQLException {
		rs.updateDouble(a, b);
	}

	@Override
	public void updateDouble(int a, double b) throws SQLException {
		rs.updateDouble(a, b);
	}

	@Override
	public void updateFloat(String a, float b) throws SQLException {
		rs.updateFloat(a, b);
	}

	@Override
	public void updateFloat(int a, float b) throws SQLException {
		rs.updateFloat(a, b);
	}

	@Override
	public void updateInt(String a, int b) throws SQLException {
		rs.updateInt(a, b);
	}

	@Override
	public void updateInt(int a, int b) throws SQLException {
		rs.updateInt(a, b);
	}

	@Override
	public void updateLong(String a, long b) throws SQLException {
		rs.updateLong(a, b);
	}

	@Override
	public void updateLong(int a, long b) throws SQLException {
		rs.updateLong(a, b);
	}

	@Override
	public void updateNCharacterStream(String a, Reader b, long c) throws SQLException {
		rs.updateNCharacterStream(a, b, c);
	}

	@Override
	public void updateNCharacterStream(String a, Reader b) throws SQLException {
		rs.updateNCharacterStream(a, b);
	}

	@Override
	public void updateNCharacterStream(int a, Reader b, long c) throws SQLException {
		rs.updateNCharacterStream(a, b, c);
	}

	@Override
	public void updateNCharacterStream(int a, Reader b) throws SQLException {
		rs.updateNCharacterStream(a, b);
	}

	@Override
	public void updateNClob(String a, Reader b, long c) throws SQLException {
		rs.updateNClob(a, b, c);
	}

	@Override
	public void updateNClob(String a, Reader b) throws SQLException {
		rs.updateNClob(a, b);
	}

	@Override
	public void updateNClob(String a, NClob b) throws SQLException {
		rs.updateNClob(a, b);
	}

	@Override
	public void updateNClob(int a, Reader b, long c) throws SQLException {
		rs.updateNClob(a, b, c);
	}

	@Override
	public void updateNClob(int a, Reader b) throws SQLException {
		rs.updateNClob(a, b);
	}

	@Override
	public void updateNClob(int a, NClob b) throws SQLException {
		rs.updateNClob(a, b);
	}

	@Override
	public void updateNString(String a, String b) throws SQLException {
		rs.updateNString(a, b);
	}

	@Override
	public void updateNString(int a, String b) throws SQLException {
		rs.updateNString(a, b);
	}

	@Override
	public void updateNull(String a) throws SQLException {
		rs.updateNull(a);
	}

	@Override
	public void updateNull(int a) throws SQLException {
		rs.updateNull(a);
	}

	@Override
	public void updateObject(String a, Object b, int c) throws SQLException {
		rs.updateObject(a, b, c);
	}

	@Override
	public void updateObject(String a, Object b) throws SQLException {
		rs.updateObject(a, b);
	}

	@Override
	public void updateObject(int a, Object b, int c) throws SQLException {
		rs.updateObject(a, b, c);
	}

	@Override
	public void updateObject(int a, Object b) throws SQLException {
		rs.updateObject(a, b);
	}

	@Override
	public void updateRef(String a, Ref b) throws SQLException {
		rs.updateRef(a, b);
	}

	@Override
	public void updateRef(int a, Ref b) throws SQLException {
		rs.updateRef(a, b);
	}

	@Override
	public void updateRow() throws SQLException {
		// Writes the pending updates of the current row through the wrapped set; cancelRowUpdates
		// above discards them instead.
		rs.updateRow();
	}

	@Override
	public void updateRowId(String a, RowId b) throws SQLException {
		rs.updateRowId(a, b);
	}

	@Override
	public void updateRowId(int a, RowId b) throws SQLException {
		rs.updateRowId(a, b);
	}

	@Override
	public void updateSQLXML(String a, SQLXML b) throws SQLException {
		rs.updateSQLXML(a, b);
	}

	@Override
	public void updateSQLXML(int a, SQLXML b) throws SQLException {
		rs.updateSQLXML(a, b);
	}

	@Override
	public void updateShort(String a, short b) throws SQLException {
		rs.updateShort(a, b);
	}

	@Override
	public void updateShort(int a, short b) throws SQLException {
		rs.updateShort(a, b);
	}

	@Override
	public void updateString(String a, String b) throws SQLException {
		rs.updateString(a, b);
	}

	@Override
	public void updateString(int a, String b) throws SQLException {
		rs.updateString(a, b);
	}

	@Override
	public void updateTime(String a, Time b) throws SQLException {
		rs.updateTime(a, b);
	}

	@Override
	public void updateTime(int a, Time b) throws SQLException {
		rs.updateTime(a, b);
	}

	@Override
	public void updateTimestamp(String a, Timestamp b) throws SQLException {
		rs.updateTimestamp(a, b);
	}

	@Override
	public void updateTimestamp(int a, Timestamp b) throws SQLException {
		rs.updateTimestamp(a, b);
	}

	@Override
	public boolean wasNull() throws SQLException {
		// Answers for the last column the wrapped set read; if a subclass getter returns a value
		// without reading rs, this still reports on an earlier read.
		return rs.wasNull();
	}

	@Override
	public boolean isWrapperFor(Class<?> a) throws SQLException {
		// Asks only the wrapped set, so the answer describes its chain of wrappers rather than
		// this class.
		return rs.isWrapperFor(a);
	}

	@Override
	public <T> T unwrap(Class<T> a) throws SQLException {
		// The object returned comes from the wrapped set, so calls on it skip any methods a
		// subclass overrides here.
		return rs.unwrap(a);
	}
}
