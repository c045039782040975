/*
 * Computes settlement totals, bill detail lists and per-user payment statistics for the current
 * entity, and hands over a shift by marking its payment records as shifted. Each query first
 * builds a filter object and then passes it to billDAO: buildBillParams takes its time range from
 * the open-time plan and the caller's start and end strings, while buildShiftParams has no start
 * and ends at the freeze time from freezeTimeService. buildShiftStat merges three DAO result sets
 * into one ShiftStat whose last column and last user are synthetic totals. The class runs
 * read-only, and only shift opens a write transaction.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.IBillService;
import com.elnolin.eatery.server.IFreezeTimeService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.IBillDAO;
import com.elnolin.eatery.server.dao.ISystemDAO;
import com.elnolin.eatery.system.bo.OpenTimePlan;
import com.elnolin.eatery.util.OpenTimeUtils;
import com.elnolin.eatery.utils.DateUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.view.bo.BillDetail;
import com.elnolin.eatery.view.bo.BillTotal;
import com.elnolin.eatery.view.bo.KindPayStat;
import com.elnolin.eatery.view.bo.KindPayUserStat;
import com.elnolin.eatery.view.bo.ShiftStat;
import com.elnolin.eatery.view.internal.bo.BillParams;
import com.elnolin.eatery.view.internal.bo.TotalAmount;
import com.elnolin.eatery.view.internal.bo.TotalParams;
import com.elnolin.eatery.vo.KindTotal;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.eatery.work.bo.UserArea;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 结算处理
 */
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
@Service
public class BillServiceImpl implements IBillService {

	private IBaseDAO baseDAO;

	private IBillDAO billDAO;

	private ISystemDAO systemDAO;

	private IFreezeTimeService freezeTimeService;

    /**
     * Used only by translate to turn message codes into display text for the current language,
     * shop kind and entity.
     */
    @Autowired(required = true)
    private IMapService mapService;

    /**
     * Used only by countUserAreas.
     */
    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;

	@Autowired(required = true)
	public void setFreezeTimeService(IFreezeTimeService freezeTimeService) {
		this.freezeTimeService = freezeTimeService;
	}

    @Autowired(required = true)
    public void setBaseDAO(IBaseDAO baseDAO) {
        this.baseDAO = baseDAO;
    }

	@Autowired(required = true)
	public void setBillDAO(IBillDAO billDAO) {
		this.billDAO = billDAO;
	}

	@Autowired(required = true)
	public void setSystemDAO(ISystemDAO systemDAO) {
		this.systemDAO = systemDAO;
	}

    /**
     * A count above zero means the operator has area assignments, and the two filter builders then
     * set limitOperator to that operator.
     */
    private Integer countUserAreas(String operatorId) {
        QueryBuilder userAreaQuery = queryBuilderFactory.createQueryBuilder(UserArea.class);
        userAreaQuery.eq("USERID", operatorId);
        return baseDAO.count(UserArea.class, userAreaQuery);
    }

	/**
	 * type is the business-day offset given to OpenTimeUtils, so 0 is the current day and -1 the
	 * previous one. Any negative type counts as history, so the active (still open) totals are not
	 * queried.
	 */
	@Override
	public BillTotal getBillTotal(int type) {
		OpenTimePlan otp = systemDAO.getOpenTimePlan();
		Date startTime = OpenTimeUtils.getStartTime(otp, type);
		Date endTime = OpenTimeUtils.getEndTime(otp, type);

		TotalParams params = new TotalParams(Platform.getEntityId(), startTime, endTime);
		Date title = OpenTimeUtils.getOpenDate(otp, type);

		return buildBillTotal(params, title, type < 0);
	}

	/**
	 * End totals are always queried. Unshifted totals are fetched only when at least one bill
	 * ended, so with an end count of 0 they keep BillTotal's defaults. Active totals are added
	 * only for the current period.
	 */
	private BillTotal buildBillTotal(TotalParams params, Date title, boolean isHistory) {
		BillTotal billTotal = new BillTotal(title);

		TotalAmount totalAmount = billDAO.getEndTotalAmount(params);
		billTotal.setEndCount(totalAmount.getCount());
		billTotal.setEndAmount(totalAmount.getAmount());

		if (billTotal.getEndCount() > 0) {
			totalAmount = billDAO.getUnshiftTotalAmount(params);
			billTotal.setUnshiftCount(totalAmount.getCount());
			billTotal.setUnshiftAmount(totalAmount.getAmount());
		}

		// getActiveTotalAmount takes no parameters, so it reports the present state whatever range
		// params holds, which is why history views skip it.
		if (!isHistory) {
			totalAmount = billDAO.getActiveTotalAmount();
			billTotal.setActiveCount(totalAmount.getCount());
			billTotal.setActiveAmount(totalAmount.getAmount());
		}

		return billTotal;
	}

	/**
	 * The range runs from the start of the previous business day (offset -1) to the end of the
	 * current one (offset 0). Active totals are always included.
	 */
	@Override
	public BillTotal getLastBillTotal() {
		OpenTimePlan otp = systemDAO.getOpenTimePlan();
		Date startTime = OpenTimeUtils.getStartTime(otp, -1);
		Date endTime = OpenTimeUtils.getEndTime(otp, 0);

		TotalParams params = new TotalParams(Platform.getEntityId(), startTime, endTime);
		Date title = OpenTimeUtils.getOpenDate(otp, 0);
		BillTotal billTotal = buildBillTotal(params, title, false);

		Date lastDay = OpenTimeUtils.getOpenDate(otp, -1);
		StringBuilder dateString = new StringBuilder();
		// Replaces the Date title given to buildBillTotal with both formatted days joined by "/",
		// previous day first.
		dateString = dateString.append(DateUtils.DATE_FORMAT.format(lastDay)).append("/")
				.append(DateUtils.DATE_FORMAT.format(title));
		billTotal.setTitle(dateString.toString());
		return billTotal;
	}

    @Override
    public List<BillDetail> getBillDetails(String kindPayId, String areaId, String salesId, int dayType, Short shiftStatus, String startTime, String endTime,
                                           String operatorId) {

        BillParams filters = buildBillParams(kindPayId, areaId, salesId, dayType, shiftStatus, startTime, endTime, operatorId);

        return billDAO.getBillDetails(filters);
    }

    /**
     * Passing a null area takes the area-filter branch in buildBillParams, so hasSeat is set to
     * TRUE but no area id is set. The DAO's seatless query then runs with those filters.
     */
    @Override
    public List<BillDetail> getSeatlessBillDetails(String kindPayId, String salesId, int dayType, Short shiftStatus, String startTime, String endTime,
                                                   String operatorId) {

        BillParams filters = buildBillParams(kindPayId, null, salesId, dayType, shiftStatus, startTime, endTime, operatorId);

        return billDAO.getSeatlessBillDetails(filters);
    }

    /**
     * Uses the shift filters, which end at the freeze time and carry TotalPay.SHIFT_STATUS_COMMON,
     * with no area.
     */
    @Override
    public List<BillDetail> getSeatlessShiftBills(String salesId, String operatorId) {
        BillParams filters = buildShiftParams(null, salesId, operatorId);
        return billDAO.getSeatlessBillDetails(filters);
    }

    /**
     * Builds the same filters as getBillDetails but aggregates the rows by payment kind and user
     * instead of listing them.
     */
    @Override
    public ShiftStat getBillStat(String kindPayId, String areaId, String salesId, int dayType, Short shiftStatus, String startTime, String endTime,
                                 String operatorId) {
        BillParams filters = buildBillParams(kindPayId, areaId, salesId, dayType, shiftStatus, startTime, endTime, operatorId);

        return buildShiftStat(filters);
    }

    /**
     * 构建bill param
     */
    private BillParams buildBillParams(String kindPayId, String areaId, String salesId, int dayType, Short shiftStatus, String startTime, String endTime,
                                       String operatorId) {

        // dayType 1 selects the current business day (offset 0), 2 selects the previous day
        // (offset -1), and any other value spans from the start of the previous day to the end of
        // the current one. OpenTimeUtils then resolves the caller's startTime and endTime strings
        // against these bounds.
        OpenTimePlan otp = systemDAO.getOpenTimePlan();
        Date start = null;
        Date end = null;
        if (dayType == 1) {
            start = OpenTimeUtils.getStartTime(otp, 0);
            end = OpenTimeUtils.getEndTime(otp, 0);
        } else if (dayType == 2) {
            start = OpenTimeUtils.getStartTime(otp, -1);
            end = OpenTimeUtils.getEndTime(otp, -1);
        } else {
            start = OpenTimeUtils.getStartTime(otp, -1);
            end = OpenTimeUtils.getEndTime(otp, 0);
        }

        Date rangeStart = OpenTimeUtils.resolveStartTime(start, end, startTime);
        Date rangeEnd = OpenTimeUtils.resolveEndTime(start, end, endTime);

        BillParams billParams = new BillParams(Platform.getEntityId(), rangeStart, rangeEnd);
        if (!StringUtil.isEmpty(kindPayId)) {
            billParams.setKindPayId(kindPayId);
        }

        // An area id of "-2" leaves hasSeat unset. Every other value, null included, sets hasSeat
        // to TRUE, and a non-empty id also narrows the filter to that one area.
        if (!"-2".equals(areaId)) {
            billParams.setHasSeat(Base.TRUE);
            if (!StringUtil.isEmpty(areaId)) {
                billParams.setAreaId(areaId);
            }
        }

        if (!StringUtil.isEmpty(salesId)) {
            billParams.setUserId(salesId);
        }

        // The operator limit is decided only when no area is given. It is set when the operator
        // has UserArea rows and is explicitly cleared when there are none.
        if (StringUtil.isEmpty(areaId)) {
            Integer count = countUserAreas(operatorId);
            if (count > 0) {
                billParams.setLimitOperator(operatorId);
            } else {
                billParams.setLimitOperator(null);
            }
        }

        // Passed through unchanged, null included.
        billParams.setShiftStatus(shiftStatus);
        return billParams;
    }

	@Override
	public ShiftStat getShiftStat(String areaId, String salesId, String operatorId) {
		BillParams filters = buildShiftParams(areaId, salesId, operatorId);

        return buildShiftStat(filters);
	}

    /**
     * Unlike buildBillParams, this sets no start time. The only time bound is the freeze time,
     * stored in milliseconds, and the shift status is always TotalPay.SHIFT_STATUS_COMMON. Without
     * a freeze time it throws BizException MULTI_000888 before any filter is built.
     */
    private BillParams buildShiftParams(String areaId, String salesId, String operatorId) {
        Date endTime = null;

        endTime = freezeTimeService.getFreezeTime();
        if (endTime == null) {
            throw new BizException("MULTI_000888");
        }

        BillParams filters = new BillParams(Platform.getEntityId());
        // 不等于-2 时处理为非散座空间，即等于-1时为同时查询散座和包房
        if (!"-2".equals(areaId)) {
            // 非等于-2时均需要判断是否散座，-1时处理为全部散座包房，0时为散座
            filters.setHasSeat(Base.TRUE);
            if (!StringUtil.isEmpty(areaId)) {
                filters.setAreaId(areaId);
            }
        }
        // Uses StringUtils.isNotBlank, so a salesId made only of whitespace adds no user filter.
        if (StringUtils.isNotBlank(salesId)) {
            filters.setUserId(salesId);
        }

        if (StringUtil.isEmpty(areaId)) {
            Integer count = countUserAreas(operatorId);
            if (count > 0) {
                filters.setLimitOperator(operatorId);
            } else {
                filters.setLimitOperator(null);
            }
        }

        filters.setShiftStatus(TotalPay.SHIFT_STATUS_COMMON);
        filters.setEndTime(endTime.getTime());
        return filters;
    }

    /**
     * Uses the same filters as shift, so the caller can list the bills of the shift before handing
     * it over.
     */
    @Override
    public List<BillDetail> getShiftBills(String areaId, String salesId, String operatorId) {
        BillParams filters = buildShiftParams(areaId, salesId, operatorId);

        return billDAO.getBillDetails(filters);
    }

    /**
     * Overrides the class's read-only setting with a REQUIRED write transaction. Each TotalPay row
     * matching the shift filters gets overStatus SHIFTTED and is updated one row at a time inside
     * that one transaction. When nothing matches, nothing changes.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public void shift(String areaId, String salesId, String operatorId) {
        BillParams filters = buildShiftParams(areaId, salesId, operatorId);

        List<TotalPay> allToTotalPays = billDAO.getTotalPays(filters);
        for (TotalPay totalPay : allToTotalPays) {
            totalPay.setOverStatus(TotalPay.SHIFT_STATUS_SHIFTTED);
            baseDAO.update(totalPay);
        }
    }

    /**
     * detailStats holds one row per user and payment kind, and kindPayUserStats one row per user.
     * The method pivots the detail rows into one KindPayStat column per payment kind, in the order
     * each kind is first seen. It also collects each user once and adds a synthetic "-1" total
     * column and a "-1" total user at the end.
     */
    private ShiftStat buildShiftStat(BillParams filters) {

        List<KindPayUserStat> detailStats = billDAO.getKindPayUserStats(filters);
        List<KindPayUserStat> kindPayUserStats = billDAO.getUserPayStats(filters);

        List<KindTotal> billTotals2 = billDAO.getKindTotals(filters);
        // The total row is appended after the summing loop, so it sums only the real rows and
        // always comes last. A null or empty list is returned without a total row.
        if (null != billTotals2 && !billTotals2.isEmpty()) {
            KindTotal total = new KindTotal();
            total.setKindname(translate("MULTI_001021"));

            for (KindTotal detail : billTotals2) {
                total.add(detail);
            }

            billTotals2.add(total);
        }

        Map<String, KindPayUserStat> kindPayUserStatsForShiftCalculate = new HashMap<String, KindPayUserStat>();

        // 初始化shiftStat
        KindPay kindPay = new KindPay();
        kindPay.setId("-1");
        kindPay.setName(translate("MULTI_001021"));
        kindPay.setIsInclude(Base.TRUE);
        KindPayStat shiftKindPayStat = new KindPayStat(kindPay);
        // 以userId 为主键
        for (KindPayUserStat detailStat : kindPayUserStats) {
            kindPayUserStatsForShiftCalculate.put(detailStat.getUserId(), detailStat);
            shiftKindPayStat.addKindPayStat(detailStat);
        }

        List<KindPayStat> kindPayStats = new ArrayList<KindPayStat>();
        List<User> users = new ArrayList<User>();

        Map<String, KindPayStat> kindPayStatsMap = new HashMap<String, KindPayStat>();

        Set<String> userids = new HashSet<String>();

        // 已userId为主键的详单，无法进行Top统计，重新封装成kindPayId为主键
        // 累计各列统计值
        for (KindPayUserStat detailStat : detailStats) {
            if (!kindPayStatsMap.containsKey(detailStat.getKindPayId())) {
                KindPay kindPay2;
                // Kind ids "1" and "2" are not loaded from the database. They are built in memory
                // with isInclude FALSE, so they never feed the shift figures.
                if (detailStat.getKindPayId().equals("1")) {
                    kindPay2 = new KindPay();
                    kindPay2.setId("1");
                    kindPay2.setName(translate("MULTI_000984"));
                    kindPay2.setIsInclude(Base.FALSE);
                } else if (detailStat.getKindPayId().equals("2")) {
                    kindPay2 = new KindPay();
                    kindPay2.setId("2");
                    kindPay2.setName("网络支付");
                    kindPay2.setIsInclude(Base.FALSE);
                } else {
                    kindPay2 = baseDAO.get(KindPay.class, detailStat.getKindPayId());
                }

                KindPayStat kindPayStat = new KindPayStat(kindPay2);
                kindPayStatsMap.put(detailStat.getKindPayId(), kindPayStat);
                kindPayStats.add(kindPayStat);
            }

            // userids makes sure each user is loaded only once. The users list follows the order
            // in which users first appear in detailStats.
            if (!userids.contains(detailStat.getUserId())) {
                User user = baseDAO.get(User.class, detailStat.getUserId());
                userids.add(detailStat.getUserId());
                users.add(user);
            }

            KindPayStat kindPayStat = kindPayStatsMap.get(detailStat.getKindPayId());
            kindPayStat.addKindPayStat(detailStat);

            // 处理交班数据，交班需要不含退款的结算
            if (kindPayUserStatsForShiftCalculate.containsKey(detailStat.getUserId()) && Base.TRUE.equals(kindPayStat.getKindPay().getIsInclude())) {

                // Only users that also appear in getUserPayStats receive detail amounts, and only
                // from kinds whose isInclude is TRUE.
                KindPayUserStat shiftKindPayUserStat = kindPayUserStatsForShiftCalculate.get(detailStat.getUserId());

                shiftKindPayUserStat.add(detailStat);
            }
        }

        kindPayStats.add(shiftKindPayStat);

        // Synthetic total row, added as the last user.
        User user = new User();
        user.setId("-1");
        user.setName(translate("MULTI_000765"));
        users.add(user);
        // Totals are calculated only after every detail row has been accumulated, the total column
        // included.
        for (KindPayStat kindPayStat : kindPayStats) {
            kindPayStat.calculateAll();
        }

        // 当前自然班次统计
        return new ShiftStat(users, kindPayStats, billTotals2);
    }

    /**
     * Looks up the message code through mapService for the current language, shop kind and entity
     * id, and wraps the result in a new String.
     */
    private String translate(String code) {
        return new String(mapService.getSourceValue(code, Platform.getCurrentLanguage(), Platform.getCurrentShopKind(), Platform.getEntityId()));
    }
}
