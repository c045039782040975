/*
 * Copies incoming queue-call orders and their dish lines into stored docking entities through the
 * shared DAO, and marks a stored order as failed when its confirmation fails. The class is
 * read-only transactional by default, and both writing methods override this with read-write
 * transactions. updateWaitingOrders inserts each new order before its dish lines.
 * reportOrderFailure only updates orders that are already stored, so it acts only on orders
 * written earlier by updateWaitingOrders or otherwise present.
 */
package com.elnolin.eatery.server.message.impl;

import com.elnolin.docking.bo.WaitingOrder;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.message.IWaitingOrderService;
import com.elnolin.eatery.server.message.WaitingInstance;
import com.elnolin.eatery.server.message.WaitingOrderDetail;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.transaction.annotation.Transactional;

/**
 * 排隊叫號訂單服務實現
 */
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class WaitingOrderServiceImpl implements IWaitingOrderService {
    /**
     * Both methods use this DAO for every lookup, insert and update. It is marked required, so
     * wiring fails instead of leaving it null.
     */
    @Autowired(required = true)
    private IBaseDAO baseDAO;

    /**
     * 保存排隊叫號訂單
     * <ol>
     * <li>訂單不存在時，排隊叫號表新增一筆記錄（狀態為待確認）
     * <li>同時新增訂單對應的排隊菜品記錄
     * </ol>
     * 已存在的訂單略過。
     *
     * @see IWaitingOrderService#updateWaitingOrders(WaitingOrderDetail[] orderDetail)
     */
    @Override
    @Transactional(readOnly = false)
    public final void updateWaitingOrders(WaitingOrderDetail[] orderDetail) {
        // A null or empty array is a no-op and nothing is written.
        if (orderDetail == null || orderDetail.length == 0) {
            return;
        }
        for (WaitingOrderDetail detail : orderDetail) {
            WaitingOrder entity = new WaitingOrder();
            //Insert data into waiting_order
            com.elnolin.eatery.server.message.WaitingOrder order = detail.getWaitingOrder();
            // The incoming order's id alone decides whether anything from this detail is written.
            com.elnolin.docking.bo.WaitingOrder order2 = baseDAO.get(
                    com.elnolin.docking.bo.WaitingOrder.class, order.getId());

            // An order already stored skips its whole detail, dish lines included, so resending a
            // batch neither duplicates nor updates existing rows.
            if (order2 != null) {
                continue;
            }
            //Set values to the Insert values
            entity.setCode(order.getCode());
            entity.setCreateTime(order.getCreateTime());
            entity.setEntityId(order.getEntityid());
            // The stored row keeps the caller's id, which is the key that reportOrderFailure later
            // looks up.
            entity.setId(order.getId());
            entity.setIsValid(order.getIsValid());
            entity.setLastVer(order.getLastVer());
            entity.setOpTime(entity.getOpTime());
            entity.setPeopleCount(order.getPeopleCount());
            entity.setSeatCode(order.getSeatcode());
            // The incoming status is not copied, and a new row always starts as waiting-confirm.
            entity.setStatus(WaitingOrder.STATUS_WAIT_CONFIRM);
            entity.setMemo(order.getMemo());
            entity.setMobile(order.getMobile());
            // The order row is saved before its dish lines inside the same transaction.
            baseDAO.save(entity);

            // Insert data into waiting_instance
            List<WaitingInstance> instances = detail.getWaitingInstances();

            // An order without dish lines is still saved, and only the instance loop is skipped.
            if (instances == null || instances.isEmpty()) {
                continue;
            }

            for (WaitingInstance instance : instances) {
                com.elnolin.docking.bo.WaitingInstance insetInstance = new com.elnolin.docking.bo.WaitingInstance();
                // The id and orderId are copied as given, and the code does not check that orderId
                // matches the order saved above.
                insetInstance.setId(instance.getId());
                insetInstance.setOrderId(instance.getOrderId());
                insetInstance.setName(instance.getName());
                insetInstance.setMenuId(instance.getMenuId());
                insetInstance.setMakeId(instance.getMakeId());
                insetInstance.setMakeName(instance.getMakeName());
                insetInstance.setMakePrice(instance.getMakePrice());
                insetInstance.setMakePriceMode(instance.getMakePriceMode());
                insetInstance.setSpecDetailName(instance.getSpecDetailName());
                insetInstance.setSpecDetailId(instance.getSpecDetailId());
                insetInstance.setSpecPriceMode(instance.getSpecPriceMode());
                insetInstance.setSpecDetailPrice(instance.getSpecDetailPrice());
                insetInstance.setNum(instance.getNum());
                insetInstance.setAccountNum(instance.getAccountNum());
                insetInstance.setUnit(instance.getUnit());
                insetInstance.setAccountUnit(instance.getAccountUnit());
                insetInstance.setMemo(instance.getMemo());
                insetInstance.setPrice(instance.getPrice());
                insetInstance.setFee(instance.getFee());
                insetInstance.setIsRatio(instance.getIsRatio());

                insetInstance.setEntityId(instance.getEntityId());
                insetInstance.setIsValid(instance.getIsValid());
                insetInstance.setCreateTime(instance.getCreateTime());
                insetInstance.setOpTime(instance.getOpTime());
                insetInstance.setLastVer(instance.getLastVer());
                baseDAO.save(insetInstance);
            }
        }
    }

    /**
     * 將排隊叫號訂單標記為確認失敗，並記錄錯誤信息
     *
     * @see IWaitingOrderService#reportOrderFailure
     */
    @Override
    @Transactional(readOnly = false)
    public final void reportOrderFailure(String id, String errorMsg) {
        // The order is looked up by the id passed in, the same key that updateWaitingOrders
        // stores.
        WaitingOrder waitingOrder = baseDAO
                .get(com.elnolin.docking.bo.WaitingOrder.class, id);

        // An unknown id returns silently, so the caller gets no sign that nothing was updated.
        if (waitingOrder == null) {
            // ignore.
            return;
        }

        // The error text and the failed status are written together in a single update of the
        // loaded entity.
        waitingOrder.setErrorMsg(errorMsg);
        waitingOrder.setStatus(WaitingOrder.STATUS_CONFIRM_FAILED);
        baseDAO.update(waitingOrder);

    }

}
