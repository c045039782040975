/*
 * Hessian 1 output that rewrites each string through WriterWrapper, using the map service, entity
 * id, current shop kind and language that Platform reports at that moment. When no map service is
 * available, or the input is null, the superclass writes the string as given. A fresh StringWriter
 * and wrapper are built on every call, so one string's translation never affects the next.
 */
package com.elnolin.core.hessian;

import com.caucho.hessian.io.HessianOutput;
import com.elnolin.core.multi.IMapService;
import com.elnolin.core.multi.WriterWrapper;
import com.elnolin.eatery.Platform;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

public class MultiLanguageHessianOutput extends HessianOutput {

	public MultiLanguageHessianOutput(OutputStream os) {
		
		super(os);
	}
	
	@Override
    public void writeString(char[] buffer, int offset, int length)
    throws IOException
    {
		IMapService mapService = Platform.getMapService();
		if(mapService == null || buffer == null) {
			
			super.writeString(buffer, offset, length);
		} else {
			
			StringWriter writer = new StringWriter();
			WriterWrapper writerWrapper = new WriterWrapper(writer, Platform.getEntityId(), Platform.getCurrentShopKind(), Platform.getCurrentLanguage(), mapService);
			writerWrapper.write(buffer, offset, length);	
			// Flush first so any text the wrapper has buffered is in the StringWriter before it is
			// read.
			writerWrapper.flush();
			char[] result = writer.toString().toCharArray();
			// The output length can differ from the input, so the buffer is written in full from
			// offset 0.
			super.writeString(result, 0, result.length);
		}
    }
	
	@Override
    public void writeString(String value)
    throws IOException
    {
		IMapService mapService = Platform.getMapService();
		if(mapService == null || value == null) {
			
			// Null goes to the superclass unchanged so that it handles the null itself.
			super.writeString(value);
		} else {
			
			StringWriter writer = new StringWriter();
			WriterWrapper writerWrapper = new WriterWrapper(writer, Platform.getEntityId(), Platform.getCurrentShopKind(), Platform.getCurrentLanguage(), mapService);
			writerWrapper.write(value);	
			writerWrapper.flush();
			super.writeString(writer.toString());
		}
    }
}
