/*
 * Converts payment records into PayVO for printing. Single or arrayed view PayDetail inputs are
 * copied field by field. A Pay array yields one VO per pay, with the memos of its valid stored
 * details joined, and with its name, charge and include flags taken from its kind pay. findKindPay
 * maps ids "1" and "2" to fixed built-in kinds, maps a null or unknown id to a fallback kind, and
 * loads every other id through the base service.
 */
package com.elnolin.eatery.print.adapter.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.pay.bo.KindPay;
import com.elnolin.eatery.pay.bo.Pay;
import com.elnolin.eatery.print.adapter.IPayAdapter;
import com.elnolin.eatery.print.vo.PayVO;
import com.elnolin.eatery.utils.ShortUtils;
import com.elnolin.eatery.view.bo.PayDetail;
import com.elnolin.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends AbstractAdapter<PayVO[]> implements IPayAdapter{
	
	/**
	 * These three static kinds are shared by every caller, so a change to one returned instance
	 * affects every later result. Each has charge off and include set to 1.
	 */
	private static final KindPay kindPayOne = new KindPay();
	static{
		kindPayOne.setName("MULTI_000984");
		kindPayOne.setIsCharge(KindPay.FALSE);
		kindPayOne.setIsInclude((short) 1);
	}
	private static final KindPay kindPayTwo = new KindPay();
	static{
		kindPayTwo.setName("MULTI_000925");
		kindPayTwo.setIsCharge(KindPay.FALSE);
		kindPayTwo.setIsInclude((short) 1);
	}
	
	private static final KindPay unknownKindPay= new KindPay();
	static{
		unknownKindPay.setName("MULTI_000941");
		unknownKindPay.setIsCharge(KindPay.FALSE);
		unknownKindPay.setIsInclude((short) 1);
	}
	
	/**
	 * Fee maps to fee and pay maps to realPay, and the include flag comes from the kind pay looked
	 * up by id.
	 */
	private PayVO[] toPayVOs(PayDetail[] payDetails) {
		List<PayVO> list = new ArrayList<PayVO>();
		for(PayDetail pay:payDetails) {
			PayVO payVO = new PayVO();
			payVO.setCharge(pay.getCharge());
			payVO.setFee(pay.getFee());
			payVO.setName(pay.getKindPayName());
			payVO.setRealPay(pay.getPay());
			KindPay kindPay = findKindPay(pay.getKindPayId());
			payVO.setIsInclude(kindPay==null ? (short) 1 : kindPay.getIsInclude().shortValue());
			list.add(payVO);
		}
		
		return list.toArray(new PayVO[0]);
	}
	
	/**
	 * Never returns null. No valid detail for the pay, narrowed by entity when one is set, gives
	 * an empty array.
	 */
	protected com.elnolin.eatery.pay.bo.PayDetail[] getPayDetails(Pay pay) {
		QueryBuilder builder = new QueryBuilder();
		builder.eq("PAYID", pay.getId());
		builder.eq("ISVALID", Base.TRUE);
		if(pay.getEntityId()!=null) {
			builder.eq("ENTITYID", pay.getEntityId());
		}
		List<com.elnolin.eatery.pay.bo.PayDetail> list = this.getBaseService().query(
				com.elnolin.eatery.pay.bo.PayDetail.class, builder);
		if(list==null || list.size()==0) {
			return new com.elnolin.eatery.pay.bo.PayDetail[0];
		}
		
		return list.toArray(new com.elnolin.eatery.pay.bo.PayDetail[0]);
	}
	
	protected KindPay getKindPay(Pay pay) {
		return findKindPay(pay.getKindPayId());
	}
	
	/**
	 * Ids "1" and "2" skip the lookup. A null id or a lookup miss returns the fallback kind, so
	 * this never returns null.
	 */
	private KindPay findKindPay(String payId){
		if(payId==null){
			return unknownKindPay;
		}
		if(payId.equals("1")){
			return kindPayOne;
		}
		if(payId.equals("2")){
			return kindPayTwo;
		}
		KindPay kindPay = this.getBaseService().get(KindPay.class, payId);
		if(kindPay==null){
			return unknownKindPay;
		}
		return kindPay;
	}

	@Override
	public final Object adapt(Object input) {
		if(input instanceof PayDetail) {
			return toPayVOs(new PayDetail[] {
					(PayDetail) input
			});
		}
		if(input instanceof PayDetail[]) {
			return toPayVOs((PayDetail[]) input);
		}
		if(input instanceof Pay[]) {
			Pay[] pays = (Pay[]) input;
			PayVO[] payVOs = new PayVO[pays.length];
			for(int i=0;i<payVOs.length;i++) {
				payVOs[i] = new PayVO();
				payVOs[i].setCharge(pays[i].getCharge());
				// In this branch, fee takes the pay amount and realPay takes the fee, which is the
				// reverse of the pairing in toPayVOs.
				payVOs[i].setFee(pays[i].getPay());
				com.elnolin.eatery.pay.bo.PayDetail[] details = getPayDetails(pays[i]);
				// Non-blank memos are trimmed and joined with "/". For example, " a ", "" and "b"
				// give "a/b".
				StringBuffer buffer = new StringBuffer();
				for(com.elnolin.eatery.pay.bo.PayDetail detail :details) {
					if(detail.getMemo()!=null && detail.getMemo().trim().length()>0) {
						if(buffer.length()>0) {
							buffer.append("/");
						}
						buffer.append(detail.getMemo().trim());
					}
				}
				payVOs[i].setMemo(buffer.toString());
				KindPay kindPay = getKindPay(pays[i]);
				// A null kind or a null charge flag counts as no charge.
				payVOs[i].setHasCharge(ShortUtils.nullToFalse(kindPay==null ? null : kindPay.getIsCharge()).shortValue());
				payVOs[i].setName(kindPay==null ? null : kindPay.getName());
				payVOs[i].setRealPay(pays[i].getFee());
				payVOs[i].setIsInclude(kindPay==null ? (short) 1 : kindPay.getIsInclude().shortValue());
				
			}
			return payVOs;
		}
		// Any other input type returns null.
		return null;
	}
}
