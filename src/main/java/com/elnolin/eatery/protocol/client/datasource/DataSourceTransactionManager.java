/*
 * Extends Spring's JDBC DataSourceTransactionManager with an injected client handler. Commits go
 * straight to the Spring implementation, and an inner Runnable asks that handler to push new
 * records to the server.
 */
package com.elnolin.eatery.protocol.client.datasource;

import com.elnolin.eatery.protocol.client.handler.IClientHandler;

import org.springframework.transaction.support.DefaultTransactionStatus;

public class DataSourceTransactionManager extends org.springframework.jdbc.datasource.DataSourceTransactionManager {

	private static final long serialVersionUID = 1L;

	IClientHandler clientHandler;

	public void setClientHandler(IClientHandler clientHandler) {
		this.clientHandler = clientHandler;
	}

	@Override
	protected void doCommit(DefaultTransactionStatus status) {
		super.doCommit(status);
	}

	class ClientHandlerRun implements Runnable {

		@Override
		public void run() {
			clientHandler.sendNewRecords();
		}
	}
}
