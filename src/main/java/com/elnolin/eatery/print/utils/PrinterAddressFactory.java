/*
 * Builds the SocketAddress that a printer connection will use, from the printer's configuration. A
 * POS configuration in printer mode 1 maps its interface kind to a serial address (1), a parallel
 * address (2) or a TCP address on port 9100 (3). A driver configuration maps to a driver address
 * named by its port. Any exception raised inside the main try block, including the BizExceptions
 * thrown there, is logged and replaced by an ErrorAddress carrying the printer id and port.
 */
package com.elnolin.eatery.print.utils;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.print.IPrinterAddressFactory;
import com.elnolin.eatery.print.PrinterConfig;
import com.elnolin.eatery.print.driver.DriverAddress;
import com.elnolin.eatery.print.driver.DriverPrinterConfig;
import com.elnolin.eatery.print.pos.ErrorAddress;
import com.elnolin.eatery.print.pos.POSPrinterConfig;
import com.elnolin.eatery.print.pos.ParallelAddress;
import com.elnolin.eatery.print.pos.SerialAddress;
import com.elnolin.eatery.utils.StringUtil;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打印机创建连接类
 */
public class PrinterAddressFactory implements IPrinterAddressFactory {

    private static final Logger logger = LoggerFactory.getLogger(PrinterAddressFactory.class);

	/**
	 * @see com.elnolin.eatery.print.IPrinterAddressFactory#createSocketAddress(com.elnolin.eatery.print.PrinterConfig)
	 */
	@Override
	public SocketAddress createSocketAddress(PrinterConfig printerConfig) {
		logger.debug("createAddress(OutputDevice) - start");

		// Built before the try block so that the catch block can return it. A null printerConfig
		// would throw here, outside the try.
		SocketAddress errorAddress = new ErrorAddress(printerConfig.getId(), printerConfig.getPort());
		try {
			if (printerConfig instanceof POSPrinterConfig) {
				POSPrinterConfig posPrinterConfig = ((POSPrinterConfig) printerConfig);
				// Only mode 1 is handled. A POS configuration in any other mode leaves the try
				// block and reaches the final BizException.
				if (posPrinterConfig.getPrinterMode() == 1) {
					if (StringUtil.isEmpty(posPrinterConfig.getPort())) {
						throw new BizException("MULTI_001119" + printerConfig.getId());
					} else {
						if (posPrinterConfig.getInterfaceKind() == 1) {
							try {
								// The outcome of the port check is ignored, so a missing port or a
								// missing serial library still yields a SerialAddress.
								checkCommPortExists(posPrinterConfig.getPort());
							} catch (Exception e) {
								// a missing port does not prevent creating the address
							}

							int baudrate = posPrinterConfig.getBaudrate();
							// Only the baud rate comes from the configuration. The serial frame is
							// fixed at 8 data bits, no parity, 1 stop bit and no flow control.
							SerialAddress.DataBits dataBits = SerialAddress.DataBits.DATABITS_8;
							SerialAddress.Parity parity = SerialAddress.Parity.NONE;
							SerialAddress.StopBits stopBits = SerialAddress.StopBits.BITS_1;
							SerialAddress.FlowControl flowControl = SerialAddress.FlowControl.NONE;
							SocketAddress returnSocketAddress = new SerialAddress(posPrinterConfig.getPort(), baudrate, dataBits,
									stopBits, parity, flowControl);
							logger.debug("createAddress(OutputDevice) - end");
							return returnSocketAddress;
						} else if (posPrinterConfig.getInterfaceKind() == 2) {
							ParallelAddress address = new ParallelAddress();
							address.setName(posPrinterConfig.getPort());
							return address;
						} else if (posPrinterConfig.getInterfaceKind() == 3) {
							// In this case the port field holds a host name or address, and the
							// printing port is fixed at 9100.
							SocketAddress returnSocketAddress = new InetSocketAddress(posPrinterConfig.getPort(), 9100);
							logger.debug("createAddress(OutputDevice) - end");
							return returnSocketAddress;
						} else {
							// Unknown interface kinds end here, but the catch block below turns
							// this exception into an ErrorAddress.
							throw new BizException("MULTI_001120" + printerConfig.getId());
						}
					}
				}
			} else if (printerConfig instanceof DriverPrinterConfig) {
				if (StringUtil.isEmpty(printerConfig.getPort())) {
					throw new BizException("MULTI_001121" + printerConfig.getId());
				} else {
					SocketAddress returnSocketAddress = new DriverAddress(printerConfig.getPort());
					logger.debug("createAddress(OutputDevice) - end");
					return returnSocketAddress;
				}
			}
		} catch (Exception e) {
			logger.warn(e.getMessage());
			return errorAddress;
		}
		// Reached for POS configurations whose mode is not 1 and for configuration types other
		// than POS or driver. This throw sits outside the try block, so the exception reaches the
		// caller.
		throw new BizException("MULTI_001122");
	}

	/** 
	 * 判断串口是否存在
	 */
	private static void checkCommPortExists(String name) {
		logger.debug("checkCommPortExists(String) - start");
		try {
			// Only the exceptions from this lookup matter; the returned identifier is discarded.
			CommPortIdentifier.getPortIdentifier(name);
		} catch (NoClassDefFoundError e) {
            // NoClassDefFoundError arises when the serial library classes are absent at runtime.
            // The message template is fetched in the current entity's language and formatted with
            // the port name.
            String content = new String(Platform.getMapService().getSourceValue("MULTI_001123", Platform.getEntityLanguage(Platform.getEntityId()),
					Platform.getEntityKind(Platform.getEntityId()), Platform.getEntityId()));
			throw new BizException(String.format(content, name), e);
		} catch (NoSuchPortException e) {
			logger.error("checkCommPortExists(String)", e);
            String content = new String(Platform.getMapService().getSourceValue("MULTI_001124", Platform.getEntityLanguage(Platform.getEntityId()),
					Platform.getEntityKind(Platform.getEntityId()), Platform.getEntityId()));
			// The missing port is logged with its stack trace and rethrown as a BizException
			// carrying the localized message.
			throw new BizException(String.format(content, name), e);
		}
		logger.debug("checkCommPortExists(String) - end");
	}

}
