/*
 * Declares the billing operations of a checkout, most of them keyed by a totalPayId: reading its
 * orders, bill and payment details, recalculating the amount by several routes, recording, ending
 * and cancelling payment, and checking ratio and discount-plan permissions.
 */
package com.elnolin.eatery.server;

import com.elnolin.core.IKeepClass;
import com.elnolin.eatery.menu.bo.KindMenu;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.pay.bo.PayDetail;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.vo.CheckPermissionResult;
import com.elnolin.eatery.server.vo.PayDetailVO;
import com.elnolin.eatery.vo.ServiceBillVO;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.TotalPay;

import java.util.Date;
import java.util.List;

public interface IAccountService extends IKeepClass {

	String[] getOrderIdsByTotalPayId(String totalPayId);

	List<Order> getOrdersByTotalPayId(String totalPayId);

	TotalPay getTotalPay(String totalPayId);

	/**
	 * Takes several bills and orders at once as id arrays; the customer count and price are boxed
	 * Shorts, so callers may pass null for them.
	 */
	void updateTotalPayFeePlan(String userId, String[] totalPayIds, String[] orderIds, Short customerCount, Short customerPrice, boolean isAll, String feePlanId, String clientId);

	void mergeOrderAccount(String userId, String[] totalPayIds, String orderId);

	TotalPay generatorTotalPay(String totalPayId);

	void calculateAll(String userId, double pay, boolean isPayAll, boolean isResetRatio, boolean isResetDiscountPlan, String totalPayId, String clientId);

	/**
	 * Instance ids and user taste ids come in separate arrays, one of String and one of primitive
	 * long.
	 */
	void calculateInstances(String userId, String[] instanceIds, long[] userTasteIds, double pay, boolean isPayAll, boolean isResetDiscountPlan, String totalPayId, String clientId);

	void calculateByCard(String myCardPwd, String cardPwd, String ratioPluginId,String totalPayId);

	/**
	 * Menu kind ids and their ratios arrive as two arrays side by side.
	 */
	void calculateByBookMenuKind(String totalPayId, String[] kindMenuIds, double[] ratios, boolean isForceRatio, boolean isForceProtect, String requestId, String requestDate);

	void calculateByDiscountPlan(String userId, String discountPlanId, boolean isPayAll, boolean isResetRatio, String totalPayId, String clientId);

	ServiceBillVO getServiceBillVO(String totalPayId);

	void endPay(String totalPayId, Double amountPaid, boolean isPayAll, String userId, Date time, String clientId);

	void invoiceAccount(String totalPayId, Double amountPaid);

	/**
	 * Passes one Pay together with its PayDetail array, plus the paying user, client and time.
	 */
	void payOnce(String totalPayId, Pay pay, PayDetail[] payDetails, String userId, Double amountPaid, boolean isKeepOpen, String clientId, Date time, String pluginId);

	PayDetailVO[] getPayDetails(String totalPayId);

	void cancelPay(String pluginTaskId, String clientId, Date time, String operator, String cause);

	ServiceBillVO getOrderBillByOrderId(String orderId);

	List<KindMenu> getMenuKindByTotalPayId(String totalPayId);

	List<User> getAllCashier(String clientId);

	/**
	 * Each permission check returns a CheckPermissionResult object rather than a boolean; the
	 * boxed Boolean and Double arguments may be null.
	 */
	CheckPermissionResult checkHasRatioPermission(String targetUserId, String plugInId, Boolean isPayAll, Double payAmount);

	CheckPermissionResult checkHasDiscountPlanPermission(String plugInId, String discountPlanId, String totalPayId);

    CheckPermissionResult checkHasDiscountPlanPermissionByCard(String totalPayId, String privilegePassword);

    CheckPermissionResult checkHasRatioPermissionByCard(String totalPayId, Boolean isPayAll, Double payAmount);

    /**
     * Shares its parameter and return types with getMenuKindByTotalPayId, so callers choose
     * between the two by name alone.
     */
    List<KindMenu> getAcountMenuKindByTotalPayId(String totalPayId);
}
