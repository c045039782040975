/*
 * Serializable result of an offline send that carries the order, the IDs of the offline instances
 * it handled, and the messages for the user.
 */
package com.elnolin.eatery.offline.bo;

import java.io.Serializable;
import java.util.List;

import com.elnolin.eatery.work.bo.Order;

/**
 * 离线点菜发送结果
 */
public class SendResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 点单,失败时为空 */
    private Order order;
    /** 已处理的离线点菜ID */
    private List<String> offlineInstanceIds;
    /** 提示信息 */
    private List<String> messages;

    /**
     * The lists are stored as passed and not copied. With no setters, the result can only change
     * through those same list objects.
     */
    public SendResult(Order order, List<String> offlineInstanceIds, List<String> messages) {
        this.order = order;
        this.offlineInstanceIds = offlineInstanceIds;
        this.messages = messages;
    }

    public Order getOrder() {
        return order;
    }

    public List<String> getOfflineInstanceIds() {
        return offlineInstanceIds;
    }

    public List<String> getMessages() {
        return messages;
    }
}
