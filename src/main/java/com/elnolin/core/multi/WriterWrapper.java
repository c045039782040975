/*
 * Char counterpart of OutputStreamWrapper, used under the response's PrintWriter: it scans text
 * for "MULTI_" followed by 6 more chars and writes the getSourceValue text in place of the 12-char
 * key. Writer's single-char and String writes go through write(char[], int, int), so that method
 * does all the work.
 */
package com.elnolin.core.multi;

import java.io.IOException;
import java.io.Writer;

public class WriterWrapper extends Writer {
	private static final String p = "MULTI_";
	private static final char[] cs = p.toCharArray();
	private char[] inUsed = new char[12];
	private int position = 0;
	private int cursor = 0;
	private String entityId = null;
	private Integer shopKind = 0;
	private String language = null;
	private IMapService mapService;
	private Writer writer;

	public WriterWrapper(Writer writer , String entityId, Integer currentShopKind, String currentLanguage, IMapService mapService) {
		this.writer  = writer;
		this.entityId = entityId;
        this.shopKind = currentShopKind;
        this.language = currentLanguage;
        this.mapService = mapService;
	}
	@Override
	public void close() throws IOException {
		writer.close();
	}

	@Override
	public void flush() throws IOException {
		// Writes out a partly matched key that is still held, so it is not lost at flush.
		if (position > 0)
			writer.write(inUsed, 0, position);
		position = 0;
		writer.flush();
	}

	@Override
	public void write(char[] cbuf, int off, int len) throws IOException {
		// cursor is where the not-yet-written plain text starts, relative to off; plain text goes
		// out in runs between keys, not char by char.
		cursor = 0;
		for (int i = 0; i < len; i++) {
			char c = cbuf[i + off];
			if (position < 6) {
				if (cs[position] == c) {
					// When a new key starts, the plain text since cursor goes out first, keeping
					// the output order.
					if (position == 0 && i - cursor > 0) {
						writer.write(cbuf, off + cursor, i - cursor);
						cursor = i;
					}
					inUsed[position] = c;
					position++;
				} else {
					if (position > i)
						writer.write(inUsed, 0, position - i);
					position = 0;
				}
			} else if (position < 12) {
				inUsed[position] = c;
				position++;
				if (position == 12) {
					// Moves cursor past the key so its chars are not written again as plain text.
					cursor = i + 1;
					String key = new String(inUsed);
					char[] value = mapService.getSourceValue(key, language, shopKind , entityId);
					position = 0;
					if (value != null)
						writer.write(value);
				}
			}
		}

		// Writes the unwritten tail from cursor, except when its length equals the count held in
		// inUsed.
		if (len > cursor && position < len) {
			if (len - cursor != position)
				writer.write(cbuf, off + cursor, len - cursor);
		}
	}

}
