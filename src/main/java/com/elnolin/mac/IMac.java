/*
 * Contract for supplying the host's MAC addresses, as a list or as one joined string.
 */
package com.elnolin.mac;

import java.util.List;

public interface IMac
{
    List<String> getMacs();

    String getMacAsString();
}
