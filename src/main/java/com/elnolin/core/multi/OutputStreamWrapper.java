/*
 * Byte filter that copies output through unchanged, except for 12-byte runs starting with
 * "MULTI_". It holds those runs back and writes in their place the bytes getValue returns for that
 * key. position and inUsed carry a partly read key from one write call to the next, so a key may
 * arrive one byte at a time.
 */
package com.elnolin.core.multi;

import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamWrapper extends OutputStream {
	private static final String p = "MULTI_";
	private static final char[] cs = p.toCharArray();
	/**
	 * Holds the 6 prefix bytes plus the 6 bytes after them; for "MULTI_ABCDEF", all 12 are
	 * buffered before the lookup.
	 */
	private byte[] inUsed = new byte[12];
	private int position = 0;
	private String entityId = null;
	private Integer shopKind = 0;
	private String language = null;
	private IMapService mapService;
	private OutputStream out;    
    public OutputStreamWrapper(OutputStream out, String entityId, Integer shopKind, String language,
			IMapService mapService) {   
        this.out = out;  
        this.entityId = entityId;
        this.shopKind = shopKind;
        this.language = language;
        this.mapService = mapService;
    }  
    @Override
    public void write(int b) throws IOException {   
        if(position < 6) {  
            if(cs[position] == b) {  
                inUsed[position] = (byte)b;  
                position++;
            }else{  
                // On a mismatch, for input "MUX" the held "MU" is written, then "X", and matching
                // restarts at the prefix start.
                if(position > 0)  
                    out.write(inUsed , 0 ,position);  
                position = 0;  
                out.write(b);  
            }  
        }else if(position < 12) {  
            inUsed[position] = (byte)b;  
            position++;  
            if(position == 12) {  
                // Decodes the 12 bytes with the platform default charset.
                String key = new String(inUsed);  
                position = 0;  
                byte[] value = mapService.getValue(key , language, shopKind , entityId);
                if(value != null)  
                    out.write(value);  
            }  
        }  
    }    
      
    @Override  
    public void close() throws IOException {
        out.close();  
    }    
    @Override   
    public void flush() throws IOException {   
        // A partly matched key that is still held is written out literally before flushing.
        if(position > 0) {
        	out.write(inUsed, 0  ,position);  
        	position = 0;
        }
        out.flush();  
    }   
}
