/*
 * Flushes each registered BufferedVar on one shared timer at that var's own period, and flushes
 * all of them once more from a JVM shutdown hook. The shutdown flag and var list are guarded by
 * the instance lock, so a timer task never flushes after shutdown but cancels itself instead.
 */
package com.fensavio.platform.fcdata;

import com.fensavio.platform.fcutil.util.L;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FlushDaemon {
    public static final FlushDaemon instance = new FlushDaemon();
    private Timer timer;
    private boolean shutdown=false;
    private List<BufferedVar<?>> vars = new LinkedList<BufferedVar<?>>();
    private FlushDaemon() {
        // A daemon timer thread does not keep the JVM alive.
        timer = new Timer(true);
        Runtime.getRuntime().addShutdownHook(new Thread(this::shutdown));
    }

    private List<Runnable> shutdownFns = new LinkedList<Runnable>();
    /** register onShutdown function, which is run during shutdown after the flush */
    public void beforeShutdown(Runnable r) {
        shutdownFns.add(r);
    }
    private synchronized void shutdown() {
        if(!shutdown) {
            // do not need to shutdown more than once
            shutdown=true;
            L.mapcar(BufferedVar::flush, vars);
        }
        // This runs on every shutdown() call, outside the once-only flush guard.
        for(Runnable r : shutdownFns) {
            r.run();
        }
    }
    public synchronized void register(BufferedVar<?> v, long flushPeriod) {
        vars.add(v);
        timer.schedule(new TimerTask() {
            public void run() {
                synchronized(FlushDaemon.this) {
                    if(!shutdown) {
                        v.flush();
                    } else {
                        cancel();
                    }
                }
            }
        }, flushPeriod, flushPeriod);
    }

}
