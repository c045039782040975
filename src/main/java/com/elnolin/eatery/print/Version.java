/*
 * Immutable three-part version number. It parses dotted strings, orders versions by major, then
 * minor, then micro, and prints them without a zero micro part.
 */
package com.elnolin.eatery.print;

import java.io.Serializable;

/**
 * 版本号，形如 "1.0" 或 "1.2.3"
 */
public final class Version implements Serializable, Comparable<Version> {

    private static final long serialVersionUID = 6913418052317862473L;

    private final int major;

    private final int minor;

    private final int micro;

    private Version(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    /**
     * 解析版本号，缺少的部分为0
     */
    public static Version parseVersion(String version) {
        // The input is trimmed and split on dots, and parts beyond the third are ignored. For
        // example, "1.2" gives 1, 2, 0. A non-numeric part throws NumberFormatException, and a
        // null input throws NullPointerException.
        String[] parts = version.trim().split("\\.");
        int major = parts.length > 0 ? Integer.parseInt(parts[0]) : 0;
        int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        int micro = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
        return new Version(major, minor, micro);
    }

    @Override
    public int compareTo(Version o) {
        if (major != o.major) {
            return major < o.major ? -1 : 1;
        }
        if (minor != o.minor) {
            return minor < o.minor ? -1 : 1;
        }
        if (micro != o.micro) {
            return micro < o.micro ? -1 : 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        // Equality reuses compareTo, so "1.0" and "1.0.0" parse to equal versions.
        return compareTo((Version) obj) == 0;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three ints that equals compares, so equal versions hash alike;
        // for example, 1.2.3 gives (31 + 2) * 31 + 3 = 1026.
        return (major * 31 + minor) * 31 + micro;
    }

    @Override
    public String toString() {
        // Example: 1.2.0 prints "1.2" while 1.2.3 prints "1.2.3", so a parsed "1.2.0" does not
        // print back as written.
        return micro == 0 ? major + "." + minor : major + "." + minor + "." + micro;
    }
}
