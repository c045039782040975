/*
 * Reads cards into detail views and records recharge, consumption, degree reclamation, refunds and
 * password changes as persisted flow records. Every write path except bindCard first loads the
 * card through getValidCard, writes MoneyFlow or DegreeFlow rows keyed by card and payId, adjusts
 * the card's balance, payAmount, degree or kind card, and saves the card last. The payId links a
 * consumption to its later reversal: removeCard and updateCardStatus find the earlier flows by
 * payId, write counter-flows that point at them through relationId, and set the originals' status
 * to 0. Consumption and refund first look for existing flows with the same payId, so a repeated
 * call changes nothing.
 */
package com.elnolin.eatery.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.card.bo.Card;
import com.elnolin.card.bo.Customer;
import com.elnolin.card.bo.DegreeFlow;
import com.elnolin.card.bo.KindCard;
import com.elnolin.card.bo.MoneyFlow;
import com.elnolin.card.bo.OperateFlow;
import com.elnolin.card.bo.OperateSubFlow;
import com.elnolin.card.vo.CardDetail;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.security.bo.Member;
import com.elnolin.eatery.server.IQueryBuilderFactory;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.server.dao.ICardDAO;
import com.elnolin.eatery.utils.MD5;
import com.elnolin.eatery.utils.NumberUtils;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.main.card.service.ICardService;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level read-only transaction covers the query methods, and each method that writes
 * redeclares readOnly = false.
 */
@Transactional(readOnly = true)
@Service
@Configurable(dependencyCheck = true)
public class CardServiceImpl implements ICardService {
    /**
     * Used only by listCardDetails to find cards by customer and status; every other lookup and
     * save goes through baseDAO.
     */
    private ICardDAO cardDAO;
    private IBaseDAO baseDAO;
    /**
     * 查询器创建工厂
     */
    @Autowired(required = true)
    private IQueryBuilderFactory queryBuilderFactory;

    @Autowired
    public void setCardDAO(ICardDAO cardDAO) {
        this.cardDAO = cardDAO;
    }

    @Autowired
    public void setBaseDAO(IBaseDAO baseDAO) {
        this.baseDAO = baseDAO;
    }

    /**
     * Unlike getValidCard, this lookup accepts invalid or non-normal cards and fails only when no
     * card exists for the id.
     */
    @Override
    public final CardDetail getCardDetail(String cardId) {
        Card card = baseDAO.get(Card.class, cardId);
        if (card == null) {
            throw new BizException("MULTI_000752");
        }
        Member member = getLocalMember();
        CardDetail cardDetail = toCardDetail(card);
        cardDetail.setMember(member);
        return cardDetail;
    }

    /**
     * Builds the detail view from the card, its customer (looked up only when customerId is set)
     * and its kind card. The pwd on the Card instance itself is overwritten with a mask before
     * wrapping, so a caller still holding that instance sees the mask, not the stored hash.
     */
    private CardDetail toCardDetail(Card card) {
        Customer customer = null;
        if (card.getCustomerId() != null) {
            customer = baseDAO.get(Customer.class, card.getCustomerId());
        }
        KindCard kindCard = baseDAO.get(KindCard.class, card.getKindCardId());
        // 隐藏密码
        card.setPwd("******");
        return new CardDetail(card, customer, null, kindCard);
    }

    /**
     * Builds a new Member on each call with id and entityId "0" and lastVer 1; nothing is looked
     * up.
     */
    private Member getLocalMember() {
        Member member = new Member();
        member.setId("0");
        member.setEntityId("0");
        member.setLastVer(1);
        return member;
    }

    @Override
    public final List<CardDetail> listCardDetails(String customerId, String cardStatus) {
        List<Card> cards;
        List<CardDetail> cardDetails = new ArrayList<CardDetail>();
        cards = cardDAO.findCards(customerId, cardStatus);
        // An empty list, never null, is returned when the DAO gives null or no cards.
        if (cards == null || cards.size() <= 0) {
            return cardDetails;
        }
        Member member = getLocalMember();
        for (Card card : cards) {
            CardDetail cardDetail = toCardDetail(card);
            cardDetail.setMember(member);
            cardDetails.add(cardDetail);
        }
        return cardDetails;
    }

    /**
     * Shared check for recharge, consume, reclaim and refund. It throws a different BizException
     * code for a missing card, for isValid equal to Base.FALSE, and for a status other than
     * Card.STATUS_NORMAL, tested in that order.
     */
    private Card getValidCard(String cardId) {
        Card card = baseDAO.get(Card.class, cardId);
        if (card == null) {
            throw new com.elnolin.eatery.exception.BizException("MULTI_001003");
        }
        if (Base.FALSE == card.getIsValid()) {
            throw new BizException("MULTI_000754");
        }
        if (!Card.STATUS_NORMAL.equals(card.getStatus())) {
            throw new BizException("MULTI_000753");
        }
        return card;
    }

    /**
     * Awards degree and may upgrade the kind card; money is used only to compute the degree, and
     * this method does not change the card's balance.
     */
    @Transactional(readOnly = false)
    @Override
    public final void recordCardRecharge(String cardId, Double money, String payId,
                                         String operatorId, String disposeName) {
        // 验证必要的参数
        if (operatorId == null) {
            throw new com.elnolin.eatery.exception.BizException("MULTI_000638");
        }


        // 获取卡信息
        Card card = this.getValidCard(cardId);

        // 获取卡种类信息
        KindCard kindCard = null;
        if (!StringUtil.isEmpty(card.getKindCardId())) {
            kindCard = baseDAO.get(KindCard.class, card.getKindCardId());
        }

        // 充值积点
        Double newDegree = 0d;
        // Degree is awarded only when isRatioFeeDegree is null or TRUE; a null or zero
        // ratioExchangeDegree becomes 0 and skips the award, so no division by zero occurs.
        if (kindCard != null
                && (kindCard.getIsRatioFeeDegree() == null || Base.TRUE.equals(kindCard.getIsRatioFeeDegree()))) {
            newDegree = NumberUtils.nullToZero(kindCard.getRatioExchangeDegree());
        }
        if (newDegree > 0) {
            // Money is divided by the ratio, e.g. money 100 with ratio 10 gives 10. An action-1
            // DegreeFlow is saved, and the card's degree grows by the integer part of the
            // quotient.
            newDegree = NumberUtils.div(money, newDegree, 0);
            saveDegreeFlow((short) 1, newDegree, payId, operatorId, disposeName, card, null);
            card.setDegree(card.getDegree() + newDegree.intValue());
        }
        // 卡升级
        if (kindCard != null) {
            // Upgrading runs after the degree change so that the new total counts toward the
            // thresholds.
            upgradeKindCard(card, kindCard);
        }
        baseDAO.update(card);
    }

    /**
     * Steps run in order: operator, card, password, balance, duplicate check, degree, money flow,
     * totals, upgrade. Because the balance is checked before the duplicate, a repeated call for a
     * recorded payId can still throw if the balance has since fallen below money.
     */
    @Transactional(readOnly = false)
    @Override
    public final void recordCardConsume(String cardId, String cardPwd, Double money, String payId,
                                        String operatorId, String disposeName) {
        // 验证必要的参数
        if (operatorId == null) {
            throw new com.elnolin.eatery.exception.BizException("MULTI_000638");
        }

        // 获取卡信息
        Card card = this.getValidCard(cardId);

        // 密码验证
        if (cardPwd == null) {
            cardPwd = "";
        }
        // The input is upper-cased before MD5 and compared with the stored hash, so a null
        // password is hashed as an empty string and letters match in either case.
        String encodePwd = MD5.encode(cardPwd.toUpperCase());
        if (!encodePwd.equals(card.getPwd())) {
            throw new com.elnolin.eatery.exception.BizException("MULTI_000838");
        }

        // 余额验证
        if (card.getBalance() < money) {
            throw new com.elnolin.eatery.exception.BizException("MULTI_000833");
        }

        // 同一支付已记录过消费时不再处理
        int count = countMoneyFlows(cardId, payId, (short) 2);
        // An existing action-2 MoneyFlow for this card and payId means the consumption is already
        // recorded, so the call returns with nothing changed.
        if (count > 0) {
            return;
        }

        // 获取卡种类信息
        KindCard kindCard = null;
        if (!StringUtil.isEmpty(card.getKindCardId())) {
            kindCard = baseDAO.get(KindCard.class, card.getKindCardId());
        }

        // 消费积点
        Double newDegree = 0d;
        // Same rule as recharge, but it uses isPreFeeDegree and exchangeDegree.
        if (kindCard != null
                && (kindCard.getIsPreFeeDegree() == null || Base.TRUE.equals(kindCard.getIsPreFeeDegree()))) {
            newDegree = NumberUtils.nullToZero(kindCard.getExchangeDegree());
        }
        if (newDegree > 0) {
            newDegree = NumberUtils.div(money, newDegree, 0);
            saveDegreeFlow((short) 1, newDegree, payId, operatorId, disposeName, card, null);
            card.setDegree(card.getDegree() + newDegree.intValue());
        }
        // 消费记录
        saveMoneyFlow((short) 2, money, payId, operatorId, disposeName, card, null);
        // 更新卡信息
        card.setBalance(Math.max(card.getBalance() - money, 0));
        // Balance is floored at 0, and payAmount grows by the full money; e.g. balance 50 and
        // money 30 give balance 20 and payAmount up by 30.
        card.setPayAmount(card.getPayAmount() + money);
        // 卡升级
        if (kindCard != null) {
            upgradeKindCard(card, kindCard);
        }
        baseDAO.update(card);
    }

    /**
     * Stamps the current time in milliseconds and status 1. Pay and fee both hold money, and
     * removeCard refunds from fee. relationId is null for original records and holds the original
     * flow's id for reversals.
     */
    private void saveMoneyFlow(short action, Double money, String payId, String operatorId,
                               String disposeName, Card card, String relationId) {
        // 消费记录
        MoneyFlow moneyFlow = new MoneyFlow();
        moneyFlow.setAction(action);
        moneyFlow.setConsumeDate(System.currentTimeMillis());
        moneyFlow.setCardId(card.getId());
        moneyFlow.setActiveId(card.getActiveId());
        moneyFlow.setCustomerId(card.getCustomerId());
        moneyFlow.setOperatorId(operatorId);
        moneyFlow.setDisposeName(disposeName);
        moneyFlow.setPay(money);
        moneyFlow.setFee(money);
        moneyFlow.setPayId(payId);
        moneyFlow.setStatus((short) 1);
        moneyFlow.setRelationId(relationId);
        baseDAO.save(moneyFlow);
    }

    /**
     * A null degree is stored as 0, and any fraction is cut by intValue, so 7.9 is stored as 7.
     */
    private void saveDegreeFlow(short action, Double degree, String payId, String operatorId,
                                String disposeName, Card card, String relationId) {
        // 保存积点记录
        DegreeFlow degreeFlow = new DegreeFlow();
        degreeFlow.setAction(action);
        degreeFlow.setConsumeDate(System.currentTimeMillis());
        degreeFlow.setCardId(card.getId());
        degreeFlow.setActiveId(card.getActiveId());
        degreeFlow.setCustomerId(card.getCustomerId());
        degreeFlow.setOperatorId(operatorId);
        degreeFlow.setDisposeName(disposeName);
        degreeFlow.setPayId(payId);
        degreeFlow.setNum(degree == null ? 0 : degree.intValue());
        degreeFlow.setStatus((short) 1);
        degreeFlow.setRelationId(relationId);
        baseDAO.save(degreeFlow);
    }

    /**
     * Counts regardless of status, so a flow that has been reversed still counts.
     */
    private int countMoneyFlows(String cardId, String payId, short action) {
        QueryBuilder deQueryBuilder = queryBuilderFactory.createQueryBuilder(MoneyFlow.class);
        deQueryBuilder.eq("ACTION", action);
        deQueryBuilder.eq("CARDID", cardId);
        deQueryBuilder.eq("PAYID", payId);
        return baseDAO.count(MoneyFlow.class, deQueryBuilder);
    }

    /**
     * Returns null instead of an empty list when nothing matches, so callers null-check before
     * looping; status is not filtered.
     */
    private List<MoneyFlow> queryMoneyFlows(String cardId, String payId, short action) {
        QueryBuilder deQueryBuilder = queryBuilderFactory.createQueryBuilder(MoneyFlow.class);
        deQueryBuilder.eq("ACTION", action);
        deQueryBuilder.eq("CARDID", cardId);
        deQueryBuilder.eq("PAYID", payId);
        List<MoneyFlow> moneyFlows = baseDAO.query(MoneyFlow.class, deQueryBuilder);
        return (moneyFlows != null && moneyFlows.size() > 0) ? moneyFlows : null;
    }

    /**
     * Only action-1 flows with status 1 are returned, so degree already reclaimed (status 0) is
     * not reclaimed twice.
     */
    private List<DegreeFlow> queryDegreeFlows(String cardId, String payId) {
        QueryBuilder deQueryBuilder = queryBuilderFactory.createQueryBuilder(DegreeFlow.class);
        deQueryBuilder.eq("ACTION", (short) 1);
        deQueryBuilder.eq("STATUS", (short) 1);
        deQueryBuilder.eq("CARDID", cardId);
        deQueryBuilder.eq("PAYID", payId);
        List<DegreeFlow> degreeFlows = baseDAO.query(DegreeFlow.class, deQueryBuilder);
        return (degreeFlows != null && degreeFlows.size() > 0) ? degreeFlows : null;
    }

    /**
     * Reclaims degree earned under payId. Each open action-1 DegreeFlow gets an action-2
     * counter-flow related to it, is set to status 0, and has its num subtracted. The card's
     * status field is not touched here.
     */
    @Transactional(readOnly = false)
    @Override
    public final void updateCardStatus(String cardId, String payId, String operatorId,
                                       String disposeName) {
        // 验证必要的参数
        if (operatorId == null) {
            throw new com.elnolin.eatery.exception.BizException("MULTI_000638");
        }
        // 获取卡信息
        Card card = this.getValidCard(cardId);

        // 回收积点
        Double destroyDegree = 0d;
        List<DegreeFlow> degreeFlows = queryDegreeFlows(cardId, payId);
        if (degreeFlows != null && degreeFlows.size() > 0) {
            for (DegreeFlow flow : degreeFlows) {
                destroyDegree += flow.getNum();
                saveDegreeFlow((short) 2, flow.getNum().doubleValue(), payId, operatorId, disposeName, card,
                        flow.getId());
                flow.setStatus((short) 0);
                baseDAO.update(flow);
            }
        }

        // The result is rounded to two decimals and floored at 0, e.g. degree 5 minus 8 reclaimed
        // gives 0.
        card.setDegree(Math.max(round2(card.getDegree() - destroyDegree), 0));
        baseDAO.update(card);
    }

    /**
     * Refunds a payment. It returns early if an action-4 MoneyFlow exists for the card and payId.
     * Otherwise it reverses every action-2 flow into action-4 flows, reclaims degree as
     * updateCardStatus does, and saves all three totals at once.
     */
    @Transactional(readOnly = false)
    @Override
    public final void removeCard(String cardId, String payId, String operatorId, String disposeName) {
        // 验证必要的参数
        if (operatorId == null) {
            throw new com.elnolin.eatery.exception.BizException("MULTI_000638");
        }
        // 获取卡信息
        Card card = this.getValidCard(cardId);

        // 同一支付已退款时不再处理
        int count = countMoneyFlows(cardId, payId, (short) 4);
        if (count > 0) {
            return;
        }

        // 退款
        Double recedeMoney = 0d;
        // queryMoneyFlows ignores status, but the action-4 check above already stops a second
        // refund for this payId.
        List<MoneyFlow> moneyFlows = this.queryMoneyFlows(cardId, payId, (short) 2);
        if (moneyFlows != null && moneyFlows.size() > 0) {
            for (MoneyFlow flow : moneyFlows) {
                recedeMoney += flow.getFee();
                saveMoneyFlow((short) 4, flow.getFee(), payId, operatorId, disposeName, card, flow.getId());
                flow.setStatus((short) 0);
                baseDAO.update(flow);
            }
        }

        // 回收积点
        Double destroyDegree = 0d;
        List<DegreeFlow> degreeFlows = queryDegreeFlows(cardId, payId);
        if (degreeFlows != null && degreeFlows.size() > 0) {
            for (DegreeFlow flow : degreeFlows) {
                destroyDegree += flow.getNum();
                saveDegreeFlow((short) 2, flow.getNum().doubleValue(), payId, operatorId, disposeName, card,
                        flow.getId());
                flow.setStatus((short) 0);
                baseDAO.update(flow);
            }
        }

        // E.g. balance 20, payAmount 30 and refunded fees of 30 give balance 50 and payAmount 0.
        // payAmount and degree are floored at 0; balance is not.
        card.setBalance(card.getBalance() + recedeMoney);
        card.setPayAmount(Math.max(card.getPayAmount() - recedeMoney, 0));
        card.setDegree(Math.max(round2(card.getDegree() - destroyDegree), 0));
        baseDAO.update(card);
    }

    /**
     * Rounds half up to two decimals: 3.456 becomes floor(345.6 + 0.5) / 100 = 3.46.
     */
    private static Double round2(Double d) {
        return Math.floor(d * 100 + 0.5d) / 100;
    }

    /**
     * Climbs the upgrade chain while the current kind is not marked invalid, its upDegree is at
     * most the card's degree, and it names an upKindCardId. The next kind is assigned only if it
     * exists and isValid is TRUE. E.g. A (upDegree 100, up to B) and B (upDegree 500, up to C):
     * degree 200 ends on B, and 600 ends on C.
     */
    private void upgradeKindCard(Card card, KindCard kindCard) {
        while (kindCard != null && Base.FALSE != kindCard.getIsValid()) {
            if (kindCard.getUpDegree() != null
                    && kindCard.getUpDegree() <= card.getDegree()
                    && kindCard.getUpKindCardId() != null) {
                kindCard = baseDAO.get(KindCard.class, kindCard.getUpKindCardId());
                if (kindCard != null && Base.TRUE.equals(kindCard.getIsValid())) {
                    card.setKindCardId(kindCard.getId());
                } else {
                    break;
                }
            } else {
                break;
            }
        }
    }

    /**
     * Loads the card directly rather than through getValidCard, so invalid or non-normal cards are
     * accepted. Old and new passwords are upper-cased before MD5, as in recordCardConsume.
     */
    @Transactional(readOnly = false)
    @Override
    public final void bindCard(String cardId, String pwd, String newPwd, String operatorId, String disposeName) {
        Card card = baseDAO.get(Card.class, cardId);
        if (card == null) {
            throw new com.elnolin.eatery.exception.BizException("MULTI_000752");
        }
        // 密码验证
        String encodePwd = MD5.encode(pwd.toUpperCase());
        if (!encodePwd.equals(card.getPwd())) {
            throw new com.elnolin.eatery.exception.BizException("MULTI_000773");
        }

        // 更新卡密码
        card.setPwd(MD5.encode(newPwd.toUpperCase()));
        baseDAO.update(card);
        // 保存操作日志
        OperateFlow operflow = new OperateFlow();
        operflow.setAction((short) 11);
        operflow.setConsumeDate(System.currentTimeMillis());
        operflow.setCardId(card.getId());
        operflow.setActiveId(card.getActiveId());
        operflow.setCustomerId(card.getCustomerId());
        operflow.setOperatorId(operatorId);
        operflow.setDisposeName(disposeName);
        baseDAO.save(operflow);
        // 保存详细操作日志
        OperateSubFlow operSubFlow = new OperateSubFlow();
        // operflow is saved before this record is built, so the id it holds after the save links
        // the sub flow to it; both records use action 11.
        operSubFlow.setOperateFlowId(operflow.getId());
        operSubFlow.setAction((short) 11);
        operSubFlow.setCardId(card.getId());
        operSubFlow.setActiveId(card.getActiveId());
        operSubFlow.setCustomerId(card.getCustomerId());
        operSubFlow.setOperatorId(operatorId);
        operSubFlow.setStatus((short) 1);
        baseDAO.save(operSubFlow);
    }
}
