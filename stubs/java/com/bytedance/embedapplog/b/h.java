/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.b;

/**
 * The analytics settings.
 */
public class h {

    private final long interval;

    public h(long interval) {
        this.interval = interval;
    }

    /**
     * How often a session is packed and sent, in ms.
     */
    public long y() {
        return interval;
    }
}
