/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.d;

/**
 * A pack: its data and the code of its last failed send.
 */
public class h {

    public final byte[] h;

    public int j;

    public h(byte[] data) {
        h = data;
    }
}
