/*
 * Creates a print-side Printer from a stored produce Printer record.
 */
package com.elnolin.eatery.print;

public interface PrinterConfigFactory {
	
	Printer createPrinter(com.elnolin.eatery.produce.bo.Printer modelPrinter);

}
