/*
 * Reads the payment-kind catalogue and records, edits and removes pays on a bill (TotalPay)
 * through the DAO and query builders. getKindPays builds a three-level tree of kinds, their
 * details and each detail's options, with one query per node. savePay and deletePay both pass the
 * bill through checkTotalPay and, unless forced, the freeze-time check. They then write the pay,
 * reconcile or invalidate its PayDetail rows, and mirror any non-zero card fee on the custom card
 * service. Both writers are synchronized on this instance and run in writable transactions, while
 * the class default is read-only.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.core.multi.IMapService;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.card.server.ICustomCardService;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.pay.bo.KindPayDetail;
import com.elnolin.eatery.pay.bo.KindPayDetailOption;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.pay.bo.PayDetail;
import com.elnolin.eatery.server.IFreezeTimeService;
import com.elnolin.eatery.server.IPaymentService;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.KindPayDetailVO;
import com.elnolin.eatery.vo.KindPayVO;
import com.elnolin.eatery.work.bo.TotalPay;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Spring service whose transactions are read-only unless a method is annotated with readOnly =
 * false.
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class PaymentServiceImpl implements IPaymentService {

    @Autowired
    public void setCustomCardService(ICustomCardService customCardService) {
        this.customCardService = customCardService;
    }

    @Autowired
    public void setFreezeTimeService(IFreezeTimeService freezeTimeService) {
        this.freezeTimeService = freezeTimeService;
    }

    /**
     * Card service used to charge a card for a pay's fee and to cancel such a charge.
     */
    private ICustomCardService customCardService;

    @Autowired
    public void setBaseDAO(IBaseDAO baseDAO) {
        this.baseDAO = baseDAO;
    }

    /**
     * Rejects changes to a bill in a frozen period; the check is skipped when a call is forced.
     */
    private IFreezeTimeService freezeTimeService;

    private IBaseDAO baseDAO;

    /**
     * Supplies the QueryBuilder for each entity query; every query here gets its own builder.
     */
    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;

    /**
     * Looks up the localized message text used when deletion of a pay of kind id "2" is refused.
     */
    @Autowired(required = true)
    private IMapService mapService;

    /**
     * Returns valid kinds sorted by SORTCODE, each with its details and each detail with its
     * options, both also sorted by SORTCODE; details and options get no ISVALID filter. Empty
     * results give empty arrays, never null. With k kinds and d details in all, this costs 1 + k +
     * d queries.
     */
    @Override
    public KindPayVO[] getKindPays() {
        QueryBuilder builder = this.queryBuilderFactory.createQueryBuilder(KindPay.class);
        builder.eq("ISVALID", Base.TRUE);
        builder.orderByAsc("SORTCODE");
        List<KindPay> kindPays = this.baseDAO.query(KindPay.class, builder);

        if (kindPays == null || kindPays.size() == 0) {
            return new KindPayVO[0];
        } else {
            List<KindPayVO> kindPayVOs = new ArrayList<>();
            for (KindPay kindPay : kindPays) {
                KindPayVO kindPayVO = new KindPayVO();
                kindPayVO.convertVO(kindPay);
                // builder is reassigned for each child query; the kind query has already run, so
                // the loop over kindPays is not affected.
                builder = this.queryBuilderFactory
                        .createQueryBuilder(KindPayDetail.class);
                builder.eq("KINDPAYID", kindPay.getId());
                builder.orderByAsc("SORTCODE");
                List<KindPayDetail> kindPayDetails = this.baseDAO.query(KindPayDetail.class, builder);
                if (kindPayDetails == null || kindPayDetails.size() == 0) {
                    kindPayVO.setKindPayDetailVOs(new KindPayDetailVO[0]);
                    kindPayVOs.add(kindPayVO);
                } else {
                    List<KindPayDetailVO> kindPayDetailVOs = new ArrayList<>();
                    for (KindPayDetail kindPayDetail : kindPayDetails) {
                        KindPayDetailVO kindPayDetailVO = new KindPayDetailVO();
                        kindPayDetailVO.convertVO(kindPayDetail);
                        builder = this.queryBuilderFactory
                                .createQueryBuilder(KindPayDetailOption.class);
                        builder.eq("KINDPAYDETAILID", kindPayDetail.getId());
                        builder.orderByAsc("SORTCODE");
                        List<KindPayDetailOption> kindPayDetailOptions = this.baseDAO.query(KindPayDetailOption.class, builder);
                        if (kindPayDetailOptions == null || kindPayDetailOptions.size() == 0) {
                            kindPayDetailVO.setKindPayDetailOptions(new KindPayDetailOption[0]);
                            kindPayDetailVOs.add(kindPayDetailVO);
                        } else {
                            kindPayDetailVO.setKindPayDetailOptions(kindPayDetailOptions.toArray(new KindPayDetailOption[kindPayDetailOptions.size()]));
                            kindPayDetailVOs.add(kindPayDetailVO);
                        }
                    }
                    kindPayVO.setKindPayDetailVOs(kindPayDetailVOs
                            .toArray(new KindPayDetailVO[kindPayDetailVOs.size()]));
                    kindPayVOs.add(kindPayVO);
                }
            }
            return kindPayVOs.toArray(new KindPayVO[kindPayVOs.size()]);
        }
    }

    /**
     * Saves a pay on a bill and returns the id of the pay that holds it. Non-card kinds keep one
     * pay per bill and kind, so an existing one is overwritten. Card kinds keep one per bill, kind
     * and card, so existing ones are deleted and the new pay is inserted. force relaxes
     * checkTotalPay and skips the freeze check.
     */
    @Override
    @Transactional(readOnly = false)
    public synchronized String savePay(String totalPayId, Pay pay,
                                       PayDetail[] payDetails, String queueId, boolean force,
                                       final String operatorId) {
        Assert.notNull(pay, "MULTI_001010");
        Assert.hasLength(pay.getKindPayId(), "MULTI_001011");
        pay.setTotalPayId(totalPayId);
        if (pay.getCharge() == null) {
            pay.setCharge(Double.valueOf(0));
        }
        pay.setPayTime(System.currentTimeMillis());
        pay.setIsValid(Base.TRUE);
        pay.setOperator(operatorId);
        KindPay kindPay = this.baseDAO.get(KindPay.class, pay.getKindPayId());
        // Kinds that don't take change get charge 0, so their fee equals the full amount paid.
        if (!Base.TRUE.equals(kindPay.getIsCharge())) {
            pay.setCharge(Double.valueOf(0));
        }
        // Fee is the amount kept; for example, pay 100 with charge 20 gives fee 80, and a null
        // charge counts as 0.
        pay.setFee(NumberUtils.round(pay.getPay()
                - NumberUtils.nullToZero(pay.getCharge())));
        boolean isCard = Base.TRUE.equals(kindPay.getIsCard());
        // The fee is captured here so the card is charged this amount even after earlier pays on
        // the card have been reversed.
        double oriFee = pay.getFee();
        if (isCard) {
            if (StringUtil.isEmpty(pay.getCardId())) {
                throw new BizException("MULTI_001013");
            }
        } else {
            // Non-card pays never keep a card id, so the later card-service calls, which test
            // isCard or the card id, skip them.
            pay.setCardId(null);
        }
        // 检查当前账单的状态
        TotalPay totalPay = this.checkTotalPay(pay.getTotalPayId(), force);
        if (!force) {
            this.freezeTimeService.assertFreezeTotalPay(totalPay);
        }

        // Used as the match for find: valid pays on the same bill and kind, plus the same card for
        // card kinds.
        Pay oldPay = new Pay();
        oldPay.setKindPayId(pay.getKindPayId());
        oldPay.setTotalPayId(totalPay.getId());
        oldPay.setIsValid(Base.TRUE);
        if (isCard) {
            oldPay.setCardId(pay.getCardId());
        }
        List<Pay> oldPays = this.baseDAO.find(Pay.class, oldPay);
        if (!isCard) {
            if (oldPays == null || oldPays.isEmpty()) {
                pay.updatePay();
                pay.setPayTime(System.currentTimeMillis());
                pay.setOperator(operatorId);
                pay.setOpUserId(operatorId);
                this.baseDAO.save(pay);
                this.savePayDetails(pay.getId(), payDetails);
            } else {
                // Only the first earlier pay is used: it takes the new amount, charge and card id,
                // its details are reconciled, and its id is returned at once, so any further
                // matches stay as they were.
                for (Iterator<Pay> it = oldPays.iterator(); it.hasNext(); ) {
                    Pay op = it.next();
                    op.setPay(pay.getPay());
                    op.setCharge(pay.getCharge());
                    op.setCardId(pay.getCardId());
                    op.setPayTime(System.currentTimeMillis());
                    op.updatePay();
                    op.setOperator(operatorId);
                    this.savePayDetails(op.getId(), payDetails);
                    op.setOpUserId(operatorId);
                    this.baseDAO.update(op);
                    return op.getId();
                }
            }
        } else {
            // Each earlier pay with the same card is deleted, and reversed on the card service when
            // its fee is non-zero, before the new pay is saved. This stops the card from being
            // charged twice.
            if (oldPays != null && !oldPays.isEmpty()) {
                for (Iterator<Pay> it = oldPays.iterator(); it.hasNext(); ) {
                    Pay op = it.next();
                    this.baseDAO.delete(Pay.class, op.getId(), op.getLastVer());
                    // 同步回客显卡
                    if (op.getFee() != 0) {
                        this.customCardService.cancelPay(op.getCardEntityId(),
                                op.getCardId(), op.getId(), operatorId);
                    }
                }
            }
            pay.updatePay();
            pay.setPayTime(System.currentTimeMillis());
            pay.setOperator(operatorId);
            pay.setOpUserId(operatorId);
            this.baseDAO.save(pay);
            this.savePayDetails(pay.getId(), payDetails);
        }
        // 同步回客显卡
        if (isCard && oriFee != 0) {
            this.customCardService.pay(pay.getCardEntityId(), pay.getCardId(),
                    queueId, oriFee, pay.getId(), operatorId);
        }
        return pay.getId();
    }

    /**
     * Reconciles a pay's stored detail rows with the given ones, keyed by kindPayDetailId.
     * Example: stored A and B, given A with the same option and memo plus C. A is left unchanged,
     * C is inserted with this payId, and B is marked invalid. A null or empty payDetails
     * invalidates every stored row.
     */
    @Transactional(readOnly = false)
    private void savePayDetails(String payId, PayDetail[] payDetails) {
        QueryBuilder builder = this.queryBuilderFactory
                .createQueryBuilder(PayDetail.class);
        builder.eq("PAYID", payId);
        List<PayDetail> oldPayDetails = this.baseDAO
                .query(PayDetail.class, builder);
        Map<String, PayDetail> oldPayDetailMap = new HashMap<>();
        if (oldPayDetails != null && !oldPayDetails.isEmpty()) {
            for (Iterator<PayDetail> it = oldPayDetails.iterator(); it
                    .hasNext(); ) {
                PayDetail payDetail = it.next();
                // If two stored rows share a key, the later one wins the map and the earlier one
                // is neither matched nor invalidated.
                oldPayDetailMap.put(payDetail.getKindPayDetailId(), payDetail);
            }
        }
        if (payDetails != null && payDetails.length > 0) {
            for (PayDetail payDetail : payDetails) {
                if (oldPayDetailMap.containsKey(payDetail.getKindPayDetailId())) {
                    PayDetail op = oldPayDetailMap.get(payDetail
                            .getKindPayDetailId());
                    // Removing the match leaves only unmatched stored rows for invalidation below;
                    // a second given row with the same key is then inserted as new.
                    oldPayDetailMap.remove(payDetail.getKindPayDetailId());
                    // The stored row is written only when its option or memo actually changed.
                    if (!StringUtil.isEquals(
                            payDetail.getKindPayDetailOptionId(),
                            op.getKindPayDetailOptionId())
                            || !StringUtil.isEquals(payDetail.getMemo(),
                            op.getMemo())) {
                        op.setKindPayDetailOptionId(payDetail
                                .getKindPayDetailOptionId());
                        op.setMemo(payDetail.getMemo());
                        this.baseDAO.update(op);
                    }
                } else {
                    payDetail.setPayId(payId);
                    payDetail.setCreateTime(System.currentTimeMillis());
                    this.baseDAO.save(payDetail);
                }
            }
        }
        if (!oldPayDetailMap.isEmpty()) {
            for (Iterator<PayDetail> it = oldPayDetailMap.values().iterator(); it
                    .hasNext(); ) {
                PayDetail payDetail = it.next();
                payDetail.setIsValid(Base.FALSE);
                this.baseDAO.update(payDetail);
            }
        }
    }

    /**
     * Marks every detail row of the pay invalid; the rows are kept, not deleted, and a pay with no
     * rows is left as is.
     */
    @Transactional(readOnly = false)
    private void invalidatePayDetails(String payId) {
        QueryBuilder builder = this.queryBuilderFactory
                .createQueryBuilder(PayDetail.class);
        builder.eq("PAYID", payId);
        List<PayDetail> payDetails = this.baseDAO
                .query(PayDetail.class, builder);
        if (payDetails == null || payDetails.size() == 0) {
            return;
        } else {
            for (Iterator<PayDetail> it = payDetails.iterator(); it.hasNext(); ) {
                PayDetail payDetail = it.next();
                payDetail.setIsValid(Base.FALSE);
                this.baseDAO.update(payDetail);
            }
        }
    }

    /**
     * Loads the bill and rejects it by status, each case with its own error code. Forced calls
     * refuse a shifted or canceled bill, ordinary calls an ended or canceled one. So only force
     * can touch an ended bill, and only while it is not shifted.
     */
    private TotalPay checkTotalPay(String totalPayId, boolean force) {
        TotalPay totalPay = this.baseDAO.get(TotalPay.class, totalPayId);
        if (force) {
            if (TotalPay.SHIFT_STATUS_SHIFTTED.equals(totalPay.getOverStatus())) {
                throw new BizException("MULTI_000992");
            } else if (TotalPay.STATUS_CANCELED
                    .equals(totalPay.getStatus())) {
                throw new BizException("MULTI_000991");
            }
        } else {
            if (TotalPay.STATUS_END.equals(totalPay.getStatus())) {
                throw new BizException("MULTI_000993");
            } else if (TotalPay.STATUS_CANCELED
                    .equals(totalPay.getStatus())) {
                throw new BizException("MULTI_000990");
            }
        }
        return totalPay;
    }

    /**
     * Deletes the pays in array order through deletePay; the first exception stops the remaining
     * ids.
     */
    @Override
    @Transactional(readOnly = false)
    public void deletePays(String payIds[], boolean force, String operatorId) {
        for (String payId : payIds) {
            this.deletePay(payId, force, operatorId);
        }

    }

    @Override
    @Transactional(readOnly = false)
    public synchronized void deletePay(String payId, boolean force, String operatorId) {
        Assert.hasLength(payId, "MULTI_001012");
        Pay pay = this.baseDAO.get(Pay.class, payId);
        if (pay != null && Base.TRUE.equals(pay.getIsValid())) {
            if ("1".equals(pay.getKindPayId())) {
                throw new BizValidateException("MULTI_000985");
            } else if ("2".equals(pay.getKindPayId())) {
                // The message is fetched for the current language, shop kind and entity, then
                // formatted with the payment name as its argument.
                String source = new String(mapService.getSourceValue("MULTI_000583",
                        Platform.getCurrentLanguage(),
                        Platform.getCurrentShopKind(),
                        Platform.getEntityId()));
                throw new BizValidateException(String.format(source, "网络支付"));
            }
            TotalPay totalPay = this.checkTotalPay(pay.getTotalPayId(), force);
            if (!force) {
                this.freezeTimeService.assertFreezeTotalPay(totalPay);
            }
            // The pay is invalidated before its details, and the card charge is cancelled last,
            // only for card pays with a non-zero fee.
            pay.setIsValid(Base.FALSE);
            this.baseDAO.update(pay);
            this.baseDAO.update(totalPay);
            this.invalidatePayDetails(payId);
            if (!StringUtil.isEmpty(pay.getCardId()) && pay.getFee() != 0) {
                this.customCardService.cancelPay(pay.getCardEntityId(),
                        pay.getCardId(), pay.getId(), operatorId);
            }
        }
    }

    /**
     * Returns every pay of the bill, invalid ones included since no ISVALID filter is applied, or
     * an empty array when there are none.
     */
    @Override
    public Pay[] getPayByTotalPayId(String totalPayId) {
        QueryBuilder builder = this.queryBuilderFactory
                .createQueryBuilder(Pay.class);
        builder.eq("TOTALPAYID", totalPayId);
        List<Pay> pays = this.baseDAO.query(Pay.class, builder);
        if (pays == null || pays.size() == 0) {
            return new Pay[0];
        }
        return pays.toArray(new Pay[0]);
    }

    /**
     * Returns every detail row of the pay, invalid ones included, or an empty array when there are
     * none.
     */
    @Override
    public PayDetail[] getPayDetailByPayId(String payId) {
        QueryBuilder builder = this.queryBuilderFactory
                .createQueryBuilder(PayDetail.class);
        builder.eq("PAYID", payId);
        List<PayDetail> payDetails = this.baseDAO
                .query(PayDetail.class, builder);
        if (payDetails == null || payDetails.size() == 0) {
            return new PayDetail[0];
        }
        return payDetails.toArray(new PayDetail[0]);
    }

}
