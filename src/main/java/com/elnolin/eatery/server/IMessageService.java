/*
 * Contract for adding a Message and getting back a List of Message objects. It also extends
 * IKeepClass.
 */
package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.vo.Message;

import java.util.List;

public interface IMessageService extends IKeepClass {

    public void addMessage(Message message);

    /**
     * 从门店端取服务器传过来的消息
     *
     * @return
     */
    public List<Message> getMessages();
}
