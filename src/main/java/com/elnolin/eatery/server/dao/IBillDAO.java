package com.elnolin.eatery.server.dao;

import com.elnolin.eatery.view.bo.BillDetail;
import com.elnolin.eatery.view.bo.KindPayUserStat;
import com.elnolin.eatery.view.internal.bo.BillParams;
import com.elnolin.eatery.view.internal.bo.TotalAmount;
import com.elnolin.eatery.view.internal.bo.TotalParams;
import com.elnolin.eatery.vo.KindTotal;
import com.elnolin.eatery.work.bo.TotalPay;

import java.util.List;

/**
 * 结算统计查询
 */
public interface IBillDAO {

	/**
	 * 时段内已结账账单的数量和实收金额
	 */
	TotalAmount getEndTotalAmount(TotalParams params);

	/**
	 * 时段内已结账未交班账单的数量和实收金额
	 */
	TotalAmount getUnshiftTotalAmount(TotalParams params);

	/**
	 * 未结账账单的数量和应收金额
	 */
	TotalAmount getActiveTotalAmount();

	/**
	 * 有座位的已结账账单明细
	 */
	List<BillDetail> getBillDetails(BillParams params);

	/**
	 * 无座位的已结账账单明细
	 */
	List<BillDetail> getSeatlessBillDetails(BillParams params);

	/**
	 * 符合条件的已结账账单
	 */
	List<TotalPay> getTotalPays(BillParams params);

	/**
	 * 按收银员和付款方式统计的付款
	 */
	List<KindPayUserStat> getKindPayUserStats(BillParams params);

	/**
	 * 按收银员统计的实收
	 */
	List<KindPayUserStat> getUserPayStats(BillParams params);

	/**
	 * 按菜品分类统计的消费
	 */
	List<KindTotal> getKindTotals(BillParams params);
}
