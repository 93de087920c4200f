package com.fensavio.platform.fcdata;

import com.fensavio.platform.fcutil.persistence.Database;

import java.nio.file.FileSystems;
import java.nio.file.Path;

public class Data {
    static {
        // Runs once when the class loads, before any database is opened through it.
        DerbyUtil.disableLog();
    }
    /** returns an instance of the database, with initialization performed if necessary*/
    public static Database getDatabase() {
        DataInit.ensureInitialized();
        return Database.open(getPath());
    }
    public static Path getPath() {
        // Relative path, so it resolves against the process working directory.
        return FileSystems.getDefault().getPath("data/fc");
    }
}
