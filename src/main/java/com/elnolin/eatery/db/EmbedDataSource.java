/*
 * Sets up an embedded Firebird connection pool once Spring has set its properties.
 * afterPropertiesSet picks a directory from java.library.path and makes sure each bundled native
 * DLL is in it, copying it from the classpath if absent, then loads the DLLs in the listed order.
 * It then rewrites the driver URL so that its database path points to the absolute location of a
 * classpath resource.
 */
package com.elnolin.eatery.db;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.logicalcobwebs.proxool.ProxoolDataSource;
import org.springframework.beans.factory.InitializingBean;

public class EmbedDataSource extends ProxoolDataSource implements InitializingBean {

	private static final int BUFFER_SIZE = 8192;

	private File libRoot;

	/* (non-Javadoc)
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		String libPath = System.getProperty("java.library.path");
		String[] paths = libPath.split(File.pathSeparator);

		// libRoot ends as the first entry other than "." that is not a plain file, and it is
		// created if missing.
		for (int i = 0; i < paths.length; i++) {
			if (!".".equals(paths[i])) {
				libRoot = new File(paths[i]);
				if (!libRoot.exists()) {
					libRoot.mkdirs();
				}
				if (!libRoot.isFile()) {
					break;
				}
			}
		}

		load("msvcr71");
		load("msvcp71");
		load("icudt30");
		load("icuuc30");
		load("icuin30");
		load("fbembed");
		load("jaybird21");

		String url = getDriverUrl();
		// For example, "jdbc:firebirdsql:embedded:db/x.fdb?encoding=UTF8" becomes
		// "embedded:db/x.fdb?encoding=UTF8", then "db/x.fdb", after cutting at the first colon and
		// at the '?'.
		String fileName = url.replaceAll("jdbc:firebirdsql:", "");
		fileName = fileName.substring(fileName.indexOf(":") + 1);
		int idx = fileName.indexOf("?");
		if (idx > 0) {
			fileName = fileName.substring(0, idx);
		}
		String oldFileName = new String(fileName);
		fileName = this.getClass().getResource("/" + fileName).getPath();
		File file = new File(fileName);
		fileName = file.getAbsolutePath().replaceAll("\\\\", "/");
		url = url.replaceAll(oldFileName, fileName);

		setDriverUrl(url);
	}

	private void load(String name) throws IOException {
		File dllFile = new File(libRoot, name + ".dll");
		// A DLL that is already present is loaded as it is; a missing one is first copied from the
		// classpath into libRoot.
		if (dllFile.exists()) {
			System.loadLibrary(name);
			return;
		}

		InputStream in = getClass().getResourceAsStream("/" + name + ".dll");
		FileOutputStream fout = new FileOutputStream(dllFile);

		byte[] bs = new byte[BUFFER_SIZE];

		int len = 0;

		while ((len=in.read(bs)) != -1) {
			fout.write(bs, 0, len);
		}

		in.close();
		fout.flush();
		fout.close();

		System.loadLibrary(name);
	}
}
