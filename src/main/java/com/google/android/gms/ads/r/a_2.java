/*
 * Holds seven compile-time int constants with consecutive values and no behavior; code that
 * references them gets the values inlined.
 */
package com.google.android.gms.ads.r;

public final class a_2 {
    public static final int s1 = 2131558455;
    public static final int s2 = 2131558456;
    public static final int s3 = 2131558457;
    public static final int s4 = 2131558458;
    public static final int s5 = 2131558459;
    public static final int s6 = 2131558460;
    public static final int s7 = 2131558461;
}
