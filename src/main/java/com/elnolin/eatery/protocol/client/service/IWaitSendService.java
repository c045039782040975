/*
 * Same storage, confirmation and session-close operations as the core service, plus sendPending()
 * for pushing queued records without a session argument; its confirm and send methods end in 3.
 */
package com.elnolin.eatery.protocol.client.service;

import com.elnolin.protocol.domain.item.AbstractResultItem;
import com.elnolin.protocol.domain.item.InitializeResult;
import com.elnolin.protocol.domain.item.Save;
import com.elnolin.protocol.domain.item.SaveResult;

import org.apache.mina.core.session.IoSession;

public interface IWaitSendService {

	SaveResult saveInitialized(InitializeResult initializeResult);

	SaveResult save(Save save);

	void sendPending();

	void confirmSend3(AbstractResultItem abstractResultItem);

	void sendRecords3(IoSession session);

	void onSessionClosed(IoSession session);
}
