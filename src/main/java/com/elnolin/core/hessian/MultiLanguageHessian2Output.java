/*
 * Hessian 2 output that passes every string through WriterWrapper before serializing it. The map
 * service, entity id, shop kind and language are read from Platform at each call. If Platform has
 * no map service, or the input is null, the string is written unchanged. Each call builds a new
 * StringWriter and wrapper, so nothing is kept between strings.
 */
package com.elnolin.core.hessian;

import com.caucho.hessian.io.Hessian2Output;
import com.elnolin.core.multi.IMapService;
import com.elnolin.core.multi.WriterWrapper;
import com.elnolin.eatery.Platform;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

public class MultiLanguageHessian2Output extends Hessian2Output {

	public MultiLanguageHessian2Output(OutputStream os) {
		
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
			// Flushing before the buffer is read makes sure any text the wrapper still holds
			// reaches the StringWriter.
			writerWrapper.flush();
			char[] result = writer.toString().toCharArray();
			// The rewritten text can differ in length from the input, so it is written from offset
			// 0 with its own length, not the caller's offset and length.
			super.writeString(result, 0, result.length);
		}
    }
	
	@Override
    public void writeString(String value)
    throws IOException
    {
		IMapService mapService = Platform.getMapService();
		if(mapService == null || value == null) {
			
			// A null value goes straight to the superclass, which handles null itself.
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
