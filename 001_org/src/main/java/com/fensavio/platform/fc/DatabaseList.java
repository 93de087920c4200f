/*
 * Adapts ResourceList to DatabaseFC handles; creating, reviving by id and id lookup all go to
 * DatabaseFC.
 */
package com.fensavio.platform.fc;

class DatabaseList extends ResourceList<DatabaseFC> {
	DatabaseList(String tbl) {
		super(tbl);
	}
	DatabaseFC oldInstance(long id) {
		return DatabaseFC._oldInstance(id);
	}
	long getId(DatabaseFC db) {
		return db._getId();
	}
	DatabaseFC newInstance() {
		return DatabaseFC.newInstance();
	}
}
