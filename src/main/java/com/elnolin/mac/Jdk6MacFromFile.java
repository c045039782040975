/*
 * Collects interface hardware addresses with the same filtering, formatting, deduplication and
 * sorting as Jdk6Mac. If enumeration fails before anything was collected, a random UUID string
 * becomes the only entry. getMacAsString prefers the first line of a file named "mac" in the
 * user's home directory and returns it when non-empty. Otherwise it joins the collected addresses
 * with semicolons, uses a generated id when that join is empty, writes the result to the file and
 * returns it. Once the file holds a value, that value is returned regardless of the current
 * interfaces.
 */
package com.elnolin.mac;

import com.elnolin.core.IKeepClassName;
import com.elnolin.eatery.id.UUIDGenerator;
import com.elnolin.eatery.utils.StringUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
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
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取 MAC
 */
public class Jdk6MacFromFile implements IMac, IKeepClassName {

    /**
     * Resolved against user.home by both saveMacToFile and readMacFromFile, so they read and write
     * this one file.
     */
    private static final String MAC_FILE = "mac";

    /**
     * Shared generator, used only when no address was collected and nothing usable was read from
     * the file.
     */
    private static final UUIDGenerator UUID_GENERATOR = new UUIDGenerator();

	private static final Logger logger = LoggerFactory.getLogger(Jdk6MacFromFile.class);

    // MAC(多个 MAC 地址使用";"分割)
    private List<String> macs = null;

    public Jdk6MacFromFile() {

        this.macs = new ArrayList<String>();

        try {

            final Enumeration<NetworkInterface> macEnumeration = NetworkInterface
                    .getNetworkInterfaces();

            final Set<String> macSet = new HashSet<String>();

            while (macEnumeration.hasMoreElements()) {

                final NetworkInterface ni = macEnumeration.nextElement();

                // 忽略虚拟网络、环回网络、点对点网络
                if (ni.isLoopback() || ni.isPointToPoint() || ni.isVirtual()
                        || !isSiteLocalAddress(ni)) {

                    continue;
                }

                final byte[] b = ni.getHardwareAddress();

                // 无 MAC
                if (b == null) {

                    continue;
                }

                final StringBuilder sb = new StringBuilder(14);
                for (final byte c : b) {

                    sb.append(String.format("%02x", c)).append("-");
                }

                final String mac = sb.substring(0, sb.length() - 1).toUpperCase();

                // 去除重复的 MAC
                if (macSet.contains(mac)) {

                    continue;
                }

                this.macs.add(mac);
                macSet.add(mac);
            }

            Collections.sort(this.macs, new Comparator<String>() {

                @Override
                public int compare(final String o1, final String o2) {

                    return o1.compareTo(o2);
                }
            });

        } catch (final SocketException e) {
            // Added only when the failure came before any address was recorded, so the list is
            // never empty after a SocketException, though it can be empty after a normal run.
            if (this.macs.isEmpty()) {
            	this.macs.add(UUID.randomUUID().toString());
			}

            logger.error("Jdk6Mac() - Get MAC failed - e=" + e, e);
        }

    }

    private boolean isSiteLocalAddress(final NetworkInterface ni) {

        if (ni == null || ni.getInetAddresses() == null) {
            return false;
        }

        final Enumeration<InetAddress> address = ni.getInetAddresses();

        final List<InterfaceAddress> lt = ni.getInterfaceAddresses();

        if (lt.size() > 0) {

            while (address.hasMoreElements()) {

                final InetAddress inetAddress = address.nextElement();

                if (inetAddress.isSiteLocalAddress()) {

                    return true;

                }

            }

            return false;

        } else {

            return true;
        }

    }

    @Override
    public String getMacAsString() {
    	// The persisted value wins over live addresses, so results stay the same across network
    	// changes for as long as the file's first line holds a non-empty value.
    	String savedMac = readMacFromFile();
		if (!StringUtil.isEmpty(savedMac))
		{
			return savedMac;
		}

        final StringBuilder sb = new StringBuilder();

        boolean isFirst = true;
        for (final String mac : this.macs) {

            if (!isFirst) {

                sb.append(';');
            }

            isFirst = false;

            sb.append(mac);
        }
        // Example: no interface passes the filter and no exception occurs, so macs is empty, the
        // join is "", and the generated id is used instead.
        if(StringUtil.isEmpty(sb.toString())){
			//没有mac地址 生成一个
			sb.append((String) UUID_GENERATOR.generate());
		}
		//保存
        saveMacToFile(sb.toString());

        return sb.toString();
    }

	/**
	 * FileOutputStream without append replaces the file's content with the value, written in the
	 * platform default charset and without a line terminator.
	 */
	private  void saveMacToFile(String mac){
		//用户目录write
		BufferedWriter bufferedWriter = null;
		try {
			String usrHome = System.getProperty("user.home");
			File file = new File(usrHome);
			file = new File(file,MAC_FILE);
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
			bufferedWriter.write(mac);
			bufferedWriter.flush();

		} catch (Exception e) {
			return ;
		}finally {
			if (bufferedWriter != null) {
				try {
					bufferedWriter.close();
				} catch (IOException e) {

				}
			}
		}
	}
	/**
	 * Returns only the first line; yields null when the file is missing or unreadable (any
	 * exception), and null from readLine when the file is empty. Closing the reader also closes
	 * the underlying stream.
	 */
	private  String readMacFromFile(){
		//用户目录read
		InputStream resourceAsStream = null;
		BufferedReader bufferedReader = null;
		try {
			String usrHome = System.getProperty("user.home");
			File file = new File(usrHome);
			resourceAsStream = new FileInputStream(new File(file,MAC_FILE));
			bufferedReader = new BufferedReader(new InputStreamReader(resourceAsStream));
			return  bufferedReader.readLine();
		} catch (Exception e) {
			return  null;
		}finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {

				}
			}
		}
	}

    @Override
    public List<String> getMacs() {

        // Reflects the live interfaces (or the UUID entry), not the persisted file, so it can
        // differ from getMacAsString; the internal list itself is returned.
        return this.macs;
    }

}
