/*
 * iBATIS string type handler that post-processes every string column read from a result set or a
 * callable statement. Values that contain "MULTI_" anywhere are run through WriterWrapper using
 * the current entity id, that entity's kind and the current language. Nulls, values without the
 * marker, and calls made while there is no map service pass through unchanged.
 */
package com.elnolin.core.ibatis;

import com.ibatis.sqlmap.engine.type.StringTypeHandler;
import com.elnolin.core.multi.IMapService;
import com.elnolin.core.multi.WriterWrapper;
import com.elnolin.eatery.Platform;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ZMStringTypeHandler extends StringTypeHandler {

	private static final String MULTI_PREFIX = "MULTI_";

	@Override
	public Object getResult(ResultSet rs, String columnName)
			throws SQLException {
		final Object result = super.getResult(rs, columnName);
		return filterMutiLanguage(result);
	}

	@Override
	public Object getResult(ResultSet rs, int columnIndex) throws SQLException {
		final Object result = super.getResult(rs, columnIndex);
		return filterMutiLanguage(result);
	}
	
	private Object filterMutiLanguage(final Object value) {
		
		Object result = value;
		final IMapService mapService = Platform.getMapService();
		// indexOf matches the marker anywhere, so "Dish MULTI_12" qualifies as well as a value
		// that starts with it; the check skips the wrapper for ordinary text.
		if(mapService != null && result != null && result.toString().indexOf(MULTI_PREFIX) >= 0) {
			StringWriter stringWriter = new StringWriter();
			// The kind is looked up from the entity id here, whereas the Hessian outputs use
			// Platform's current shop kind.
			WriterWrapper writerWrapper = new WriterWrapper(stringWriter, Platform.getEntityId(),
					Platform.getEntityKind(Platform.getEntityId()),
					Platform.getCurrentLanguage(), mapService);
			// If writing throws IOException, result keeps the untranslated value and no error
			// reaches the caller.
			try {
				writerWrapper.write(result.toString());
				// Closing the wrapper before the StringWriter is read lets it emit any pending
				// text.
				writerWrapper.close();
				result = stringWriter.toString();
			} catch (IOException e) {

			}
		}
		return result;
	}
	
	

	@Override
	public Object getResult(CallableStatement cs, int columnIndex)
			throws SQLException {
		// Callable-statement results go through the same filter as result-set columns.
		final Object result = super.getResult(cs, columnIndex);
		return filterMutiLanguage(result);
	}
	
	
	
}
