package com.fensavio.platform.fc;

import com.fensavio.platform.fcdata.Data;

import java.util.Map;

public class Seq {
	private static Map<String,Long> dbIdCounter =
			Data.getDatabase().getTable("db_id_counter", s->s, s->s, i->i.toString().getBytes(), b->new Long(new String(b)));

	private static long max = 0L;
	private static long last = 0L;

	/**
	 * Returns the next id, reserving ids in the database in blocks of 50.
	 */
	public static synchronized long next() {
		// Reserves a block of 50 ids. With a stored counter of 100 this returns 101 through 150
		// and stores 150. With no counter it returns 1 through 50. Ids unused when the process
		// stops are skipped after restart.
		if (last >= max) {
			Long val = dbIdCounter.get("counter");
			last = val == null ? 0L : val;
			max = last + 50L;
			dbIdCounter.put("counter", max);
		}
		return ++last;
	}

}
