/*
 * Gives print code buffered input and output streams on a serial or parallel port opened through
 * the gnu.io comm API, opening it lazily the first time either stream is requested. The
 * SerialAddress given to the constructor supplies the port name and, for serial ports, baud rate,
 * data bits, stop bits and parity. Lookup and open failures surface as IOException with a
 * localized message fetched from Platform's map service and formatted with this port. close
 * releases listeners, streams and the port and clears commPort, the field the stream getters test
 * to decide whether to reopen.
 */
package com.elnolin.eatery.print.pos;

import com.elnolin.eatery.Platform;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.ParallelPort;
import gnu.io.ParallelPortEventListener;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketAddress;
import java.util.TooManyListenersException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerialPrintPort extends AbstractPort {
	
	

	/**
	 * Hash and equality follow commPort only, so they change when the port opens or closes, and
	 * two closed ports compare equal whatever their addresses.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((commPort == null) ? 0 : commPort.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SerialPrintPort other = (SerialPrintPort) obj;
		if (commPort == null) {
			if (other.commPort != null)
				return false;
		} else if (!commPort.equals(other.commPort))
			return false;
		return true;
	}

	private static final Logger logger = LoggerFactory.getLogger(SerialPrintPort.class);

	private CommPort commPort = null;

	private InputStream inputStream = null;

	private OutputStream outputStream = null;

	public SerialPrintPort(SocketAddress address) {
		super(address);
	}

	public PortType getType() {
		return PortType.SERIAL;
	}

	/**
	 * Synchronized on this instance; the stream getters call it whenever commPort is null.
	 */
	public synchronized void open() throws IOException {
		CommPortIdentifier commPortIdentifier = null;
		try {
			String name = getPortName();
			commPortIdentifier = CommPortIdentifier.getPortIdentifier(name);
		} catch (NoSuchPortException e) {
			// The looked-up text is used as a format string with this port as its single argument.
			String content = new String(Platform.getMapService().getSourceValue( "MULTI_001114", Platform.getEntityLanguage(Platform.getEntityId()), Platform.getEntityKind(Platform.getEntityId()), Platform.getEntityId()));
			String error = String.format(content,this);
			throw new IOException(error, e);
		}
		logger.info("正在打开端口: {} ......", this);

		try {
			// Claims the port under a fixed owner name, waiting up to 200 ms for it. Line settings
			// and buffer sizes are applied before the streams are wrapped.
			commPort = commPortIdentifier.open("Acme pos printer", 200);
			setSerialPortParams(commPort);
			commPort.setInputBufferSize(4096);
			commPort.setOutputBufferSize(4096);
			inputStream = new BufferedInputStream(commPort.getInputStream());
			outputStream = new BufferedOutputStream(commPort.getOutputStream());
			// applyFlowControl, inherited from AbstractPort, is called only after both stream
			// fields are set.
			applyFlowControl();
			logger.info("端口已打开: {}", this);
		} catch (IOException e) {
			if (commPort != null) {
				commPort.close();
				commPort = null;
			}
			String content = new String(Platform.getMapService().getSourceValue( "MULTI_001115", Platform.getEntityLanguage(Platform.getEntityId()), Platform.getEntityKind(Platform.getEntityId()), Platform.getEntityId()));
			String error = String.format(content,this);
			throw new IOException(error, e);
		} catch (PortInUseException e) {
			String content = new String(Platform.getMapService().getSourceValue( "MULTI_001116", Platform.getEntityLanguage(Platform.getEntityId()), Platform.getEntityKind(Platform.getEntityId()), Platform.getEntityId()));
			String error = String.format(content,this);
			throw new IOException(error, e);
		}
	}

	/**
	 * Casts the address to SerialAddress, so a port built with any other SocketAddress fails here
	 * with ClassCastException.
	 */
	protected String getPortName() {
		String name = ((SerialAddress) getAddress()).getName();
		return name;
	}

	/**
	 * Only SerialPort instances get line settings; a parallel port passes through unchanged. An
	 * UnsupportedCommOperationException, such as for a baud rate the driver rejects, becomes an
	 * IOException, which open's IOException handler answers by closing the port.
	 */
	private void setSerialPortParams(CommPort commPort) throws IOException {
		if (commPort instanceof SerialPort) {
			logger.debug("SerialPort {} setup start ...", commPort);
			try {
				int baudrate = ((SerialAddress) getAddress()).getBauds();
				int databits = ((SerialAddress) getAddress()).getDataBitsForRXTX();
				int stopbits = ((SerialAddress) getAddress()).getStopBitsForRXTX();
				int parity = ((SerialAddress) getAddress()).getParityForRXTX();
				((SerialPort) commPort).setSerialPortParams(baudrate, databits,
						stopbits, parity);
				logger.debug("SerialPort {} setup complete.", commPort);
			} catch (UnsupportedCommOperationException e) {
				throw new IOException("setup error: " + this, e);
			}
		}
	}

	/**
	 * Opens the port on first use; after that the same buffered stream is returned until close.
	 */
	public InputStream getInputStream() throws IOException {
		if (commPort == null) {
			open();
		}
		return inputStream;
	}

	public OutputStream getOutputStream() throws IOException {
		if (commPort == null) {
			open();
		}
		return outputStream;
	}

	/**
	 * A SerialPort takes the listener directly, while a ParallelPort takes it only when the
	 * listener also implements ParallelPortEventListener. When no port is open, nothing is
	 * registered.
	 */
	public void addEventListener(SerialPortEventListener listener)
			throws TooManyListenersException {
		if (commPort instanceof SerialPort) {
			SerialPort serialPort = (SerialPort) commPort;
			serialPort.addEventListener(listener);
		}
		if (listener instanceof ParallelPortEventListener
				&& commPort instanceof ParallelPort) {
			ParallelPort parallelPort = (ParallelPort) commPort;
			parallelPort
					.addEventListener((ParallelPortEventListener) listener);
		}
	}

	/**
	 * Listeners are removed and the streams are closed before the port; stream close errors are
	 * only logged. commPort is cleared in finally, so the next getInputStream or getOutputStream
	 * opens the port again.
	 */
	public void close() throws IOException {
		if (commPort != null) {
			try {
				logger.info("Closing port {} ...", this);
				if (commPort instanceof SerialPort) {
					((SerialPort) commPort).removeEventListener();
				} else if (commPort instanceof ParallelPort) {
					((ParallelPort) commPort).removeEventListener();
				}
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (Exception e) {
						logger.error("Close port error: {}", e.getMessage());
					}
				}
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (Exception e) {
						logger.error("Close port input stream error：{}", e.getMessage());
					}
				}
				commPort.close();
				logger.info("Closing port {} end.", this);
			} catch (Exception e) {
				// Failures from removing listeners or closing the port are logged, not rethrown.
				logger.error("Close port error: {} {}", this, e.getMessage());
			} finally {
				commPort = null;
			}
		}
	}

	/**
	 * Requires an open port, since commPort is used directly; an unsupported receive timeout is
	 * logged and ignored.
	 */
	@Override
	public void setTimeout(int timeout) throws IOException {
		try {
			commPort.enableReceiveTimeout(timeout);
		} catch (UnsupportedCommOperationException e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	public void sendUrgentData(int value) throws IOException {
		//串口端口不支持紧急数据。
	}

	/**
	 * Shows the comm port once open; before that, as in open's first log line, AbstractPort's
	 * toString is used.
	 */
	@Override
	public String toString() {
		return commPort != null ? String.valueOf(commPort) : super.toString();
	}

	/**
	 * Replaces the stream that getOutputStream returns while the port stays open, and close then
	 * closes this replacement.
	 */
	@Override
	protected void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}

}
