/*
 * Carries out member-card lookups, payments, rate deductions, cancellations and password changes
 * along one of two routes. A cardEntityId of "0" sends the call to the local ICardService. Any
 * other id first checks that the merchant has a valid Member, then signs the id with MD5. It then
 * resolves the card server's root URL from the root URL service, or from a properties-file cache
 * when that fails, builds a Hessian proxy and forwards the call. Remote forwards add the current
 * entity id and the operator's name, and remote lookups get the local Member attached. All
 * instances share a static proxy factory and the cache file.
 */
package com.elnolin.eatery.card.server.impl;

import com.caucho.hessian.client.HessianProxyFactory;
import com.elnolin.bo.Base;
import com.elnolin.card.service.ICardClientManager;
import com.elnolin.card.vo.CardDetail;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.card.server.ICustomCardService;
import com.elnolin.eatery.exception.BizException;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.security.bo.Entity;
import com.elnolin.eatery.security.bo.Member;
import com.elnolin.eatery.security.bo.User;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.utils.MD5;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.main.card.service.ICardService;
import com.elnolin.protocol.cluster.server.IRootUrlService;
import com.elnolin.query.QueryBuilder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Repository;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Repository("customCardService")
@Configurable(dependencyCheck = true)
public class RemoteCustomCardServiceImpl implements ICustomCardService {

	private static final Logger logger = LoggerFactory.getLogger(RemoteCustomCardServiceImpl.class);

	private ICardService cardService;

	@Autowired
	public void setCardService(ICardService cardService) {
		this.cardService = cardService;
	}

	/**
	 * This relative path resolves against the JVM's working directory, so the cache file's
	 * location depends on where the process was started.
	 */
	private String propertyFileName = "./cardconnect.properties";

	private IBaseDAO baseDAO;

	private IRootUrlService rootUrlService;

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Autowired(required = true)
	public void setRootUrlService(IRootUrlService rootUrlService) {
		this.rootUrlService = rootUrlService;
	}

	/**
	 * 查询商家的有效会员记录，不存在时抛出异常
	 */
	private Member queryMemberByEntityId(String cardEntityId) {
		// Matches valid members of the merchant. Every remote route discards the result, so there
		// the call only acts as a guard that throws when the merchant has no valid member.
		QueryBuilder builder = new QueryBuilder();
		builder.eq("ENTITYID", cardEntityId);
		builder.eq("ISVALID", Base.TRUE);
		List<Member> memberList = baseDAO.query(Member.class, builder);

		Member member = null;
		if (memberList != null && !memberList.isEmpty()) {
			// When several members match, the first one in the DAO's result order is used.
			member = memberList.iterator().next();
		} else {
			throw new BizValidateException("MULTI_000562");
		}
		return member;
	}

	/**
	 * cardEntityId 为 "0" 时使用本地会员卡服务
	 */
	private static Boolean isLocalMode(String cardEntityId) {
		// Only the exact string "0" selects local mode, so "00" or " 0" go remote; the public
		// methods assert a non-null id before they get here.
		if (cardEntityId == null) {
			return false;
		}
		if (cardEntityId.equals("0")) {
			return true;
		}
		return false;
	}

	@Override
	public void cancelRatioDegree(String cardEntityId, String cardAccount, String signBillId, String userId) {
		Assert.notNull(cardEntityId, "MULTI_000563");
		Assert.notNull(cardAccount, "MULTI_000564");
		Assert.notNull(signBillId, "会员卡服务器提示:账单记录ID不能为空");
		Assert.notNull(userId, "MULTI_000185");
		// The local route skips the member check, the token and the entity id, but it still
		// resolves the operator name, so an unknown userId throws before the card is touched.
		if (isLocalMode(cardEntityId)) {
			cardService.updateCardStatus(cardAccount, signBillId, userId, this.getUserName(userId));
			return;
		}
		this.queryMemberByEntityId(cardEntityId);
		String token = computeEntitySignature(cardEntityId);
		ICardClientManager cardClientManager = getCardClientManager2(cardEntityId);
		// Arguments are evaluated left to right, so the proxy is built and the entity id is
		// resolved before getUserName can throw; the operator's name fills the remote note
		// parameter.
		cardClientManager.cancelRatioDegree(cardEntityId, token, this.getCurrentEntityId(), cardAccount, signBillId, userId, this.getUserName(userId));
	}

	@Override
	public void cancelPay(String cardEntityId, String cardAccount, String signBillId, String userId) {
		Assert.notNull(cardEntityId, "MULTI_000563");
		Assert.notNull(cardAccount, "MULTI_000564");
		Assert.notNull(signBillId, "MULTI_000197");
		Assert.notNull(userId, "MULTI_000185");
		if (isLocalMode(cardEntityId)) {
			cardService.removeCard(cardAccount, signBillId, userId, this.getUserName(userId));
			return;
		}
		this.queryMemberByEntityId(cardEntityId);
		String token = computeEntitySignature(cardEntityId);
		ICardClientManager cardClientManager = getCardClientManager2(cardEntityId);
		cardClientManager.cancelPay(cardEntityId, token, this.getCurrentEntityId(), cardAccount, signBillId, userId, this.getUserName(userId));
	}

	@Override
	public CardDetail getCard(String cardEntityId, String cardAccount) {
		Assert.notNull(cardEntityId, "MULTI_000563");
		Assert.notNull(cardAccount, "MULTI_000564");

		if (isLocalMode(cardEntityId)) {
			// A local result is returned as it comes, without the Member that the remote path
			// attaches.
			return cardService.getCardDetail(cardAccount);
		}
		Member member = this.queryMemberByEntityId(cardEntityId);
		String token = computeEntitySignature(cardEntityId);
		ICardClientManager cardClientManager = getCardClientManager2(cardEntityId);
		CardDetail cardDetail = cardClientManager.getCard(cardEntityId, token, cardAccount);
		// Replaces whatever member the remote side sent with the merchant's Member from the local
		// database.
		cardDetail.setMember(member);
		return cardDetail;
	}

	@Override
	public List<CardDetail> findCard(String cardEntityId, String cardAccount, String mobile) {
		Assert.notNull(cardEntityId, "MULTI_000563");
		// Needs text in at least one of card number or mobile; hasText rejects null, "" and
		// whitespace-only strings, so cardAccount may be null here.
		if (!StringUtils.hasText(cardAccount) && !StringUtils.hasText(mobile)) {
			throw new BizValidateException("MULTI_000565");
		}
		if (isLocalMode(cardEntityId)) {
			return cardService.listCardDetails(cardAccount, mobile);
		}
		Member member = this.queryMemberByEntityId(cardEntityId);
		String token = computeEntitySignature(cardEntityId);
		ICardClientManager cardClientManager = getCardClientManager2(cardEntityId);
		List<CardDetail> cardDetails = cardClientManager.findCard(cardEntityId, token, cardAccount, mobile);
		// An empty remote list is turned into null, so callers must null-check instead of testing
		// isEmpty.
		if (cardDetails == null || cardDetails.isEmpty()) {
			return null;
		} else {
			for (CardDetail cardDetail : cardDetails) {
				// Every detail in the list receives the same Member instance.
				cardDetail.setMember(member);
			}
		}
		return cardDetails;
	}

	@Override
	public void ratioDegree(String cardEntityId, String cardAccount, Double consume, String signBillId, String userId) {
		Assert.notNull(cardEntityId, "MULTI_000563");
		Assert.notNull(cardAccount, "MULTI_000564");
		Assert.notNull(signBillId, "MULTI_000197");
		Assert.notNull(userId, "MULTI_000185");

		if (isLocalMode(cardEntityId)) {
			// In local mode ratioDegree maps to recordCardRecharge, with the consume amount passed
			// through.
			cardService.recordCardRecharge(cardAccount, consume, signBillId, userId, this.getUserName(userId));
			return;
		}
		this.queryMemberByEntityId(cardEntityId);
		String token = computeEntitySignature(cardEntityId);
		ICardClientManager cardClientManager = getCardClientManager2(cardEntityId);
		// consume fills the remote ratio argument; unlike the ids, it is not asserted non-null.
		cardClientManager.ratioDegree(cardEntityId, token, this.getCurrentEntityId(), cardAccount, consume, signBillId, userId, this.getUserName(userId));
	}

	@Override
	public void pay(String cardEntityId, String cardAccount, String signBillId, Double consume, String payType, String userId) {
		Assert.notNull(cardEntityId, "MULTI_000563");
		Assert.notNull(cardAccount, "MULTI_000564");
		Assert.notNull(signBillId, "MULTI_000566");
		Assert.notNull(payType, "MULTI_000197");
		Assert.notNull(userId, "MULTI_000185");

		if (isLocalMode(cardEntityId)) {
			// payType reaches the local service, and the remote colType parameter, unchanged.
			cardService.recordCardConsume(cardAccount, signBillId, consume, payType, userId, this.getUserName(userId));
			return;
		}
		this.queryMemberByEntityId(cardEntityId);
		String token = computeEntitySignature(cardEntityId);
		ICardClientManager cardClientManager = getCardClientManager2(cardEntityId);
		cardClientManager.pay(cardEntityId, token, this.getCurrentEntityId(), cardAccount, signBillId, consume, payType, userId, this.getUserName(userId));
	}

	@Override
	public void updateCardPassword(String cardEntityId, String cardAccount, String password, String newPassword, String userId) {
		Assert.notNull(cardEntityId, "MULTI_000563");
		Assert.notNull(cardAccount, "MULTI_000564");
		Assert.notNull(password, "MULTI_000567");
		Assert.notNull(newPassword, "MULTI_000568");
		Assert.notNull(userId, "MULTI_000185");

		if (isLocalMode(cardEntityId)) {
			// In local mode a password change maps to bindCard, passing the old and new passwords.
			cardService.bindCard(cardAccount, password, newPassword, userId, this.getUserName(userId));
			return;
		}
		this.queryMemberByEntityId(cardEntityId);
		String token = computeEntitySignature(cardEntityId);
		ICardClientManager cardClientManager = getCardClientManager2(cardEntityId);
		cardClientManager.updateCardPassword(cardEntityId, token, this.getCurrentEntityId(), cardAccount, password, newPassword, userId, this.getUserName(userId));
	}

	/**
	 * One factory serves every instance and thread; turning off chunked POST makes each Hessian
	 * request send a Content-Length header instead of chunked transfer encoding.
	 */
	private static HessianProxyFactory factory = null;

	static {
		factory = new HessianProxyFactory();
		factory.setChunkedPost(false);
	}

	/**
	 * 根据会员卡所属商家获取远程会员卡服务，根地址不可用时使用本地缓存的地址
	 * @param cardEntityId
	 * @return
	 */
	private ICardClientManager getCardClientManager2(String cardEntityId) {
		String urlRoot = null;
		try {
			// Any exception from the root URL service counts as having no URL, and the cache then
			// decides.
			urlRoot = rootUrlService.getCardServiceRootUrl(cardEntityId);
		} catch (Exception ex) {
		}
		// The cache is read on every call, even when the service answers, because the two values
		// are compared below.
		String urlCache = this.loadCachedRootUrl(cardEntityId);
		// Service gives R and cache is empty: R is saved and used. Service fails and cache holds
		// C: C is used. Both are empty: the call throws.
		if (StringUtil.isEmpty(urlRoot)) {
			if (StringUtil.isEmpty(urlCache)) {
				throw new BizValidateException("MULTI_000569");
			}
			urlRoot = urlCache;
		} else {
			// The file is rewritten only when the value changes, so repeated calls with a stable
			// URL write nothing.
			if (!urlRoot.equals(urlCache)) {
				this.saveCachedRootUrl(cardEntityId, urlRoot);
			}
		}
		// The path is appended straight after the root, so a root of "R/" yields
		// "R/remote/hessian/cardClientManager"; a root without a trailing slash joins the two
		// without one.
		String serviceUrl = String.format(URL_FORMAT, urlRoot);
		ICardClientManager service = null;
		try {
			// A new proxy is created on every call; nothing is kept between requests.
			service = (ICardClientManager) factory.create(ICardClientManager.class, serviceUrl);
		} catch (MalformedURLException e) {
			StringBuilder sb = new StringBuilder();
			sb.append("getCardClientManager(String) - 获取会员卡服务失败")
				.append(" - cardEntityId=").append(cardEntityId)
				.append(", ").append("root").append("=").append(urlRoot)
				.append(", ").append("serviceUrl").append("=").append(serviceUrl);
			logger.error(sb.toString(), e);
			// A malformed URL is logged with the entity, root and service URL, and then surfaces
			// as an unchecked BizException.
			throw new BizException("MULTI_000570");
		}

		return service;
	}

	private String loadCachedRootUrl(String entityId) {
		// A missing file returns null silently, other read errors are logged and return null, and
		// a blank stored value counts as absent.
		Properties p = new Properties();
		InputStream is = null;
		try {
			is = new FileInputStream(propertyFileName);
			p.load(is);
			String msg = p.getProperty(entityId);
			if (!StringUtil.isEmpty(msg)) {
				return msg;
			}
		} catch (FileNotFoundException e) {

		} catch (Exception e) {
			logger.error("read msg error:{}", e.getMessage());
		} finally {
			// Closing in finally releases the file handle on every path, including the early
			// return.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	private void saveCachedRootUrl(String entityId, String url) {
		// Existing entries are loaded first so that saving one entity keeps the others; if the
		// file is missing, it is created holding only this entry.
		Properties p = new Properties();
		InputStream is = null;
		try {
			is = new FileInputStream(propertyFileName);
			p.load(is);
		} catch (FileNotFoundException e) {

		} catch (Exception e) {
			logger.error("read msg error:{}", e.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		// Keys are entity ids and values are root URLs, the same layout loadCachedRootUrl reads.
		p.setProperty(entityId, url);
		OutputStream os = null;
		try {
			os = new FileOutputStream(propertyFileName);
			p.store(os, "customer request");
		} catch (Exception e) {
			logger.error("save msg error:{}", e.getMessage());
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * The single %s receives the root URL chosen in getCardClientManager2.
	 */
	private static String URL_FORMAT = "%sremote/hessian/cardClientManager";

	/**
	 * 计算信息摘要 token = MD5(entityId + key)
	 * 
	 * @return
	 */
	private static String computeEntitySignature(String entityId) {
		// The token depends only on the entity id plus a fixed key, so a given merchant always
		// produces the same token.
		StringBuilder sb = new StringBuilder();
		sb.append(entityId);
		sb.append("SIGNATURE_KEY_PLACEHOLDER");
		return MD5.encode(sb.toString());
	}

	private String getUserName(String userId) {
		// An unknown userId throws BizValidateException; on success the user's name is what the
		// remote side receives as the note.
		User user = this.baseDAO.get(User.class, userId);
		if(user ==null){
			throw new BizValidateException("MULTI_000571");
		}
		return user.getName();
	}
	

	private String getCurrentEntityId() {
		// Uses the platform's entity id; when it is blank, falls back to the first valid Entity in
		// DAO order.
		if (StringUtil.isEmpty(Platform.getEntityId())) {
			QueryBuilder queryBuilder = new QueryBuilder();
			queryBuilder.eq("ISVALID", Base.TRUE);
			List<Entity> entityList = this.baseDAO.query(Entity.class, queryBuilder);
			if (entityList != null && entityList.size() > 0) {
				return entityList.get(0).getId();
			}
		}
		// Reached when the platform has an id, or when no valid Entity exists, in which case the
		// blank platform value is returned.
		return Platform.getEntityId();
	}
}
