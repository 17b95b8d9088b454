/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.a;

/**
 * The analytics engine; it holds the current session.
 */
class e {

    static k session;

    static k d() {
        return session;
    }
}
