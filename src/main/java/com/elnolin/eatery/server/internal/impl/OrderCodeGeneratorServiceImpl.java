/*
 * Issues per-day sequence numbers, one counter per business date and type, each stored as an
 * OrderCodeGenerator row. nextSequence reads the counter for a date and type, creates it at 1 or
 * increments it, and writes it back. generateInnerCode puts the formatted date in front of the
 * number. nextOuterCode and nextQueueCode keep drawing numbers until no order or queue entry in
 * the common status holds one. resetQueueCode sets the queue counter back to 0.
 */
package com.elnolin.eatery.server.internal.impl;

import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.internal.IOrderCodeGeneratorService;
import com.elnolin.eatery.work.bo.GuestQueue;
import com.elnolin.eatery.work.bo.Order;
import com.elnolin.eatery.work.bo.OrderCodeGenerator;
import com.elnolin.query.QueryBuilder;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Repository;

/**
 * 订单流水号生成
 *
 */
@Repository
@Configurable(dependencyCheck = true)
public class OrderCodeGeneratorServiceImpl implements IOrderCodeGeneratorService {

	/**
	 * Produces the date prefix as a four-digit year followed by a two-digit month and a two-digit
	 * day, with no separators.
	 */
	private final static DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

	/**
	 * Pads the sequence to at least four digits, so 7 becomes "0007"; values above 9999 print in
	 * full, which makes the code longer.
	 */
	private final static NumberFormat numberFormat = new DecimalFormat("0000");


	private IBaseDAO baseDAO;

	@Autowired(required = true)
	private IQueryBuilderFactory queryBuilderFactory;

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	/**
	 * 生成带日期前缀的内部流水号
	 *
	 * @param date 业务日期
	 * @return 流水号
	 */
	@Override
	public synchronized final String generateInnerCode(Date date) {
		// With a counter value of 12, the result is the eight-digit date followed by "0012".
		Integer num = this.nextSequence(date, OrderCodeGenerator.TYPE_INNER_CODE);
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(this.dateFormat.format(date)).append(this.numberFormat.format(num));
		return stringBuilder.toString();
	}

	/**
	 * 获取外部流水号，跳过仍被有效订单占用的号码
	 *
	 * @param date 参考时间
	 */
	@Override
	public synchronized final Integer nextOuterCode(Date date) {
		Integer num = null;
		QueryBuilder queryBuilder = null;
		// Each pass builds a new query because the code being tested changes; every number that is
		// already in use is consumed and skipped for good.
		do {
			queryBuilder = queryBuilderFactory.createQueryBuilder(Order.class);
			num = this.nextSequence(date, OrderCodeGenerator.TYPE_OUTTER_CODE);
			queryBuilder.eq("CODE", num);
			queryBuilder.eq("STATUS", Order.STATUS_COMMON);
		} while (baseDAO.count(Order.class, queryBuilder) > 0);
		return num;
	}

	/**
	 * 获取某种类型的下一个数字
	 *
	 * @param date 日期
	 * @param type 类型
	 * @return 流水号
	 */
	private Integer nextSequence(Date date, Short type) {
		// Only the first row matching the date and type is used as the counter.
		QueryBuilder queryBuilder = queryBuilderFactory.createQueryBuilder(OrderCodeGenerator.class);
		queryBuilder.eq("BIZDATE", date);
		queryBuilder.eq("TYPE", type);
		List<OrderCodeGenerator> result = baseDAO.query(OrderCodeGenerator.class, queryBuilder);
		// The first request for a date and type creates the counter already at 1, so 1 is the
		// first number handed out.
		if (result == null || result.isEmpty()) {
			OrderCodeGenerator oderCodeGenerator = new OrderCodeGenerator();
			oderCodeGenerator.setBizDate(date);
			oderCodeGenerator.setType(type);
			oderCodeGenerator.setNum(1);
			baseDAO.save(oderCodeGenerator);
			return oderCodeGenerator.getNum();
		} else {
			// The returned value is the stored value after the increment, so a counter at 5 yields
			// 6.
			OrderCodeGenerator oderCodeGenerator = result.iterator().next();
			oderCodeGenerator.increaseNum();
			baseDAO.update(oderCodeGenerator);
			return oderCodeGenerator.getNum();
		}
	}

	/**
	 * 获取排队流水号接口
	 *
	 * @param date 日期
	 * @return 流水号
	 */
	@Override
	public synchronized final Integer nextQueueCode(Date date) {
		Integer num = null;
		QueryBuilder queryBuilder = null;
		do {
			// Works like nextOuterCode, but checks guest queue entries in the common status.
			queryBuilder = queryBuilderFactory.createQueryBuilder(GuestQueue.class);
			num = this.nextSequence(date, OrderCodeGenerator.TYPE_QUEUE_CODE);
			queryBuilder.eq("CODE", num);
			queryBuilder.eq("STATUS", GuestQueue.STATUS_COMMON);
		} while (baseDAO.count(GuestQueue.class, queryBuilder) > 0);
		return num;
	}

	/**
	 * 重置排队流水号接口
	 *
	 * @param date 日期
	 */
	@Override
	public final void resetQueueCode(Date date) {
		// Setting the counter to 0 makes the next nextSequence call return 1; when no counter
		// exists for the date nothing is written, and the next draw creates one at 1 anyway.
		QueryBuilder queryBuilder = queryBuilderFactory.createQueryBuilder(OrderCodeGenerator.class);
		queryBuilder.eq("BIZDATE", date);
		queryBuilder.eq("TYPE", OrderCodeGenerator.TYPE_QUEUE_CODE);
		List<OrderCodeGenerator> generators = baseDAO.query(OrderCodeGenerator.class, queryBuilder);
		if (generators != null && !generators.isEmpty()) {
			OrderCodeGenerator oderCodeGenerator = generators.iterator().next();
			oderCodeGenerator.setNum(0);
			baseDAO.update(oderCodeGenerator);
		}
	}

}
