/*
 * Client-side contract for storing data received from the server, confirming records the server
 * has acknowledged, pushing pending records over a MINA session and reacting when that session
 * closes.
 */
package com.elnolin.eatery.protocol.client.service;

import com.elnolin.protocol.domain.item.AbstractResultItem;
import com.elnolin.protocol.domain.item.InitializeResult;
import com.elnolin.protocol.domain.item.Save;
import com.elnolin.protocol.domain.item.SaveResult;

import org.apache.mina.core.session.IoSession;

public interface IClientCoreService {

	SaveResult saveInitialized(InitializeResult initializeResult);

	SaveResult save(Save save);

	void confirmSend2(AbstractResultItem abstractResultItem);

	void sendRecords2(IoSession session);

	void onSessionClosed(IoSession session);

}
