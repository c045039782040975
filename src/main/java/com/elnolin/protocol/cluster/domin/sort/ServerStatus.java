/*
 * A server's load snapshot, exchanged as a protocol sort with id 30. It holds the shop count,
 * connection count, CPU ratio, several memory figures in bytes, thread count and OS name. write
 * sends these in a fixed Hessian 2 order, and read must take them in that same order. usedMoreThan
 * compares two snapshots by shop count alone.
 */
package com.elnolin.protocol.cluster.domin.sort;

import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;
import com.elnolin.protocol.core.domain.IProtocolSort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 服务器当前状态
 * 
 */
public class ServerStatus implements IProtocolSort {
	private static final long serialVersionUID = 1L;

	public final static Integer SORT_ID = 30;

	/**
	 * 当前服务器注册商家数目
	 */
	private int shopNum;
	/**
	 * 当前服务器链接数
	 */
	private int connectNum;
	/**
	 * CPU负载百分比
	 */
	private double cpuRatio;

	/**
	 * 内存总量，单位：byte
	 */
	private long totalMemory;
	/**
	 * 空闲内存量，单位：byte
	 */
	private long freeMemory;
	/**
	 * 最大可用内存量，单位：byte
	 */
	private long maxMemory;
	/**
	 * 操作系统名称
	 */
	private String osName;
	/**
	 * 物理内存总量，单位：byte
	 */
	private long totalMemorySize;
	/**
	 * 已用物理内存量，单位：byte
	 */
	private long usedMemory;
	/**
	 * 线程总数，单位：个
	 */
	private int totalThread;

	public int getShopNum() {
		return shopNum;
	}

	public void setShopNum(int shopNum) {
		this.shopNum = shopNum;
	}

	public double getCpuRatio() {
		return cpuRatio;
	}

	public void setCpuRatio(double cpuRatio) {
		this.cpuRatio = cpuRatio;
	}

	public long getTotalMemory() {
		return totalMemory;
	}

	public void setTotalMemory(long totalMemory) {
		this.totalMemory = totalMemory;
	}

	public long getFreeMemory() {
		return freeMemory;
	}

	public void setFreeMemory(long freeMemory) {
		this.freeMemory = freeMemory;
	}

	public long getMaxMemory() {
		return maxMemory;
	}

	public void setMaxMemory(long maxMemory) {
		this.maxMemory = maxMemory;
	}

	public String getOsName() {
		return osName;
	}

	public void setOsName(String osName) {
		this.osName = osName;
	}

	public long getTotalMemorySize() {
		return totalMemorySize;
	}

	public void setTotalMemorySize(long totalMemorySize) {
		this.totalMemorySize = totalMemorySize;
	}

	public long getUsedMemory() {
		return usedMemory;
	}

	public void setUsedMemory(long usedMemory) {
		this.usedMemory = usedMemory;
	}

	public int getTotalThread() {
		return totalThread;
	}

	public int getConnectNum() {
		return connectNum;
	}

	public void setConnectNum(int connectNum) {
		this.connectNum = connectNum;
	}

	public void setTotalThread(int totalThread) {
		this.totalThread = totalThread;
	}

	@Override
	public void read(InputStream input) throws IOException {
		// The fields are read in the exact order write sends them, not in the order they are
		// declared. If the two orders differ, values land in the wrong fields or the types fail to
		// match.
		Hessian2Input i = new Hessian2Input(input);
		this.shopNum = i.readInt();
		this.connectNum = i.readInt();
		this.cpuRatio = i.readDouble();
		this.totalMemory = i.readLong();
		this.freeMemory = i.readLong();
		this.maxMemory = i.readLong();
		this.totalMemorySize = i.readLong();
		this.usedMemory = i.readLong();
		this.totalThread = i.readInt();
		// osName comes last on the wire, after totalThread, even though it is declared before
		// totalMemorySize.
		this.osName = i.readString();
	}

	@Override
	public void write(OutputStream output) throws IOException {
		Hessian2Output o = new Hessian2Output(output);
		o.writeInt(this.shopNum);
		o.writeInt(this.connectNum);
		o.writeDouble(this.cpuRatio);
		o.writeLong(this.totalMemory);
		o.writeLong(this.freeMemory);
		o.writeLong(this.maxMemory);
		o.writeLong(this.totalMemorySize);
		o.writeLong(this.usedMemory);
		o.writeInt(this.totalThread);
		o.writeString(this.osName);
		// Flush pushes bytes buffered by the Hessian writer into the stream, so nothing is left
		// unsent when write returns.
		o.flush();
	}

	/**
	 * Returns true when there is no earlier snapshot, or when this one has more shops than the
	 * earlier one. For example, 3 shops before and 5 now gives true, while 5 and 5 gives false.
	 * CPU, memory and connection counts play no part.
	 */
	public boolean usedMoreThan(ServerStatus lastStatus) {
		if (lastStatus == null) {
			return true;
		}
		if (lastStatus.getShopNum() < this.shopNum) {
			return true;
		}
		return false;
	}
}
