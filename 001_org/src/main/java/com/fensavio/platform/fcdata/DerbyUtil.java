package com.fensavio.platform.fcdata;

import java.io.OutputStream;

/**
 * Embedded Derby settings.
 */
public class DerbyUtil {
    /**
     * Where Derby's error log goes once disableLog has run: nowhere.
     */
    public static final OutputStream NO_LOG = OutputStream.nullOutputStream();

    /**
     * Stops Derby from writing derby.log; takes effect for Derby engines booted afterwards.
     */
    public static void disableLog() {
        // Derby reads this at boot and uses the named static field, NO_LOG, as its error stream.
        System.setProperty("derby.stream.error.field", DerbyUtil.class.getName() + ".NO_LOG");
    }
}
