/*
 * Collects the hardware addresses of the machine's network interfaces once, in the constructor,
 * and keeps them for the object's lifetime. Interfaces that are loopback, point-to-point or
 * virtual are skipped, as are interfaces that have addresses but no site-local one. The remaining
 * addresses are formatted as upper-case dash-separated hex, deduplicated and sorted. getMacs hands
 * out the stored list and getMacAsString joins it with semicolons. If enumeration throws
 * SocketException, the error is logged and the list keeps whatever was collected before the
 * failure.
 */
package com.elnolin.mac;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取 MAC
 */
public class Jdk6Mac implements IMac
{

    private static final Logger logger = LoggerFactory.getLogger(Jdk6Mac.class);

    // MAC(多个 MAC 地址使用";"分割)
    private List<String> macs = null;

    public Jdk6Mac()
    {

        this.macs = new ArrayList<String>();

        try
        {

            final Enumeration<NetworkInterface> macEnumeration = NetworkInterface.getNetworkInterfaces();

            // Mirrors the macs list for constant-time duplicate checks, because the same hardware
            // address can be reported by more than one interface.
            final Set<String> macSet = new HashSet<String>();

            while (macEnumeration.hasMoreElements())
            {

                final NetworkInterface ni = macEnumeration.nextElement();

                // 忽略虚拟网络、环回网络、点对点网络
                if (ni.isLoopback() || ni.isPointToPoint() || ni.isVirtual() || !isSiteLocalAddress(ni))
                {

                    continue;
                }

                final byte[] b = ni.getHardwareAddress();

                // 无 MAC
                if (b == null)
                {

                    continue;
                }

                // Example: bytes {0x0a, (byte) 0xff} become "0a-ff-"; a negative byte formats as
                // its unsigned value under %02x, then the trailing dash is cut and the text
                // upper-cased to "0A-FF".
                final StringBuilder sb = new StringBuilder(14);
                for (final byte c : b)
                {

                    sb.append(String.format("%02x", c)).append("-");
                }

                final String mac = sb.substring(0, sb.length() - 1).toUpperCase();

                // 去除重复的 MAC
                if (macSet.contains(mac))
                {

                    continue;
                }

                this.macs.add(mac);
                macSet.add(mac);
            }

            // Lexicographic order makes the result independent of the order interfaces are
            // enumerated; with upper-case hex, "0A-..." sorts before "B0-...".
            Collections.sort(this.macs, new Comparator<String>() {

                @Override
                public int compare(final String o1, final String o2)
                {

                    return o1.compareTo(o2);
                }
            });

        }
        catch (final SocketException e)
        {

            // On this path the sort is skipped, so the list may be partial, unsorted or empty.
            logger.error("Jdk6Mac() - Get MAC failed - e=" + e, e);
        }

    }

    /**
     * Returns true when any bound address is site-local (for IPv4, 10/8, 172.16/12 or 192.168/16),
     * false when addresses exist but none is site-local, and true when getInterfaceAddresses is
     * empty.
     */
    private boolean isSiteLocalAddress(final NetworkInterface ni)
    {

        if (ni == null || ni.getInetAddresses() == null)
        {
            return false;
        }

        final Enumeration<InetAddress> address = ni.getInetAddresses();

        final List<InterfaceAddress> lt = ni.getInterfaceAddresses();

        // An interface with no bound address is accepted, so its hardware address is still
        // collected.
        if (lt.size() > 0)
        {

            while (address.hasMoreElements())
            {

                final InetAddress inetAddress = address.nextElement();

                if (inetAddress.isSiteLocalAddress())
                {

                    return true;

                }

            }

            return false;

        }
        else
        {

            return true;
        }

    }

    /**
     * Builds a new string on each call; an empty list yields "", and ["0A-FF", "B0-01"] yields
     * "0A-FF;B0-01".
     */
    @Override
    public String getMacAsString()
    {

        final StringBuilder sb = new StringBuilder();

        boolean isFirst = true;
        for (final String mac : this.macs)
        {

            if (!isFirst)
            {

                sb.append(';');
            }

            isFirst = false;

            sb.append(mac);
        }

        return sb.toString();
    }

    @Override
    public List<String> getMacs()
    {

        // Returns the internal list itself, so a caller's changes also alter what getMacAsString
        // later produces.
        return this.macs;
    }

}
