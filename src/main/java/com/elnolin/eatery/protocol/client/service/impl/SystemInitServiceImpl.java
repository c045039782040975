/*
 * Loads the single configured shop and connects its client handler to an assigned sync server. At
 * bean start-up, and again when an initialization login stops, loadSystem2 reads the one valid
 * shop and publishes its entity, customer kind, language, shop kind, system type and MAC address
 * to Platform. The cached shop then gates isShopInited and initialize. Both initSystem and
 * initialize ask requestServer for a server and fall back to a properties file in the user's home
 * directory. They then pick the fastest of its ';'-separated IPs, choose a TCP or UDP connector by
 * server type and log in, and initialize also rewrites the file when the assigned server differs
 * from it.
 */
package com.elnolin.eatery.protocol.client.service.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.exception.BizValidateException;
import com.elnolin.eatery.protocol.client.handler.IClientHandler;
import com.elnolin.eatery.protocol.client.handler.InitializeCallback;
import com.elnolin.eatery.protocol.client.service.ISystemInitService;
import com.elnolin.eatery.regist.EateryTableClassRegist;
import com.elnolin.eatery.security.bo.Agent;
import com.elnolin.eatery.security.bo.Entity;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.SystemType;
import com.elnolin.eatery.server.ITypeService;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.system.bo.ShopInit;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.mac.IMac;
import com.elnolin.platform.system.ISystemSetting;
import com.elnolin.protocol.cluster.server.IRequestServer;
import com.elnolin.protocol.cluster.server.SimpleServer;
import com.elnolin.query.QueryBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.Properties;

import org.apache.mina.transport.socket.nio.NioDatagramConnector;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 系统初始化设置
 *
 */
@Service("systemInitService")
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class SystemInitServiceImpl implements ISystemInitService,InitializingBean {

	/**
	 * Package-visible so SystemInitCallback can log through it.
	 */
	static final Logger logger = LoggerFactory.getLogger(SystemInitServiceImpl.class);

	private ISystemSetting systemSetting;

	private IBaseDAO baseDAO;

	@Autowired(required = true)
	private ITypeService typeService;

	private IClientHandler clientHandler;
	
	private IRequestServer requestServer;
    
    private IMac mac;
	
	private NioSocketConnector tcpConnector;
	
	private NioDatagramConnector udpConnector;
	
	/**
	 * Resolved against the user.home system property, not the working directory; read by
	 * loadServerConfig and written by initialize.
	 */
	private String connectIpsPath = "./connectips.properties";

	/**
	 * Null until loadSystem2 finds exactly one valid shop, and assigned nowhere else.
	 */
	private Shop shop = null;
	
	@Autowired(required = true)
	public void setInitializeCallback(InitializeCallback initializeCallback) {
		this.initializeCallback = initializeCallback;
	}

	/**
	 * Package-visible because SystemInitCallback forwards start and stop to it.
	 */
	InitializeCallback initializeCallback;

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Autowired(required = true)
	public void setMac(IMac mac) {
		this.mac = mac;
	}
	
	@Autowired(required = true)
	public void setRequestServer(IRequestServer requestServer) {
		this.requestServer = requestServer;
	}
	
	/**
	 * Not required for wiring, but initialize and initSystem call it directly, so it must be set
	 * before they run.
	 */
	@Autowired(required = false)
	public void setClientHandler(IClientHandler clientHandler) {
		this.clientHandler = clientHandler;
	}
	
	@Autowired(required = false)
	public void setTcpConnector(NioSocketConnector tcpConnector) {
		this.tcpConnector = tcpConnector;
	}

	
	@Autowired(required = false)
    public void setUdpConnector(NioDatagramConnector udpConnector) {
		this.udpConnector = udpConnector;
	}

	@Autowired(required = true)
	public void setSystemSetting(ISystemSetting systemSetting) {
		this.systemSetting = systemSetting;
	}
	
	/**
	 * 加载连接的服务器的配置文件
	 */
	private SimpleServer loadServerConfig(){
		Properties p = new Properties();
		InputStream fileInput = null;
		try {
			fileInput = new FileInputStream(new File(
					System.getProperty("user.home"), connectIpsPath));
			p.load(fileInput);
			String ip = p.getProperty("ip");
			// A missing port key makes parseInt throw NumberFormatException, which the generic
			// catch logs before null is returned.
			int port = Integer.parseInt(p.getProperty("port"));
			// Type defaults to 1, which callers treat as TCP, when the key is absent.
			int type = 1;
			if (p.getProperty("type")!=null){
				type = Integer.parseInt(p.getProperty("type"));
			}
			// A blank ip or a non-positive port counts as no usable configuration.
			if (StringUtil.isEmpty(ip)||port<=0){
				return null;
			}
			SimpleServer simpleServer = new SimpleServer();
			simpleServer.setIp(ip);
			simpleServer.setPort(port);
			simpleServer.setType(type);
			return simpleServer;
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			if (logger.isErrorEnabled()) {
				logger.error("读取信息错误：{}", e.getMessage());
			}
		} finally {
			// Closing in finally releases the stream on the early return and on failure alike.
			if (fileInput != null) {
				try {
					fileInput.close();
				} catch (IOException e) {
				}
			}
		}
		// Reached after any exception; a missing file is silent, while other errors are logged.
		return null;
	}
	
	/**
	 * @param ips
	 *            ip地址串，多个ip地址以';'分隔
	 */
	private static String selectFastestHost(String ips) {
		String[] aryIp = StringUtil.split(ips, ";");
		// A single entry is returned without any speed test.
		if (aryIp.length == 1) {
			return aryIp[0];
		}
		String fastestHost = aryIp[0];
		// A failed probe returns Long.MAX_VALUE, which is not strictly less than this start value,
		// so if every probe fails the first IP is kept. For example, with "a;b" where a takes 120
		// ms and b fails, the result is a.
		Long fastestResponseTime = Long.MAX_VALUE; 
		for (int i = 0; i < aryIp.length; i++) {
			Long responseTime = measureResponseTime(aryIp[i]);
			if (responseTime < fastestResponseTime) {
				fastestResponseTime = responseTime;
				fastestHost = aryIp[i];
			}
		}
		return fastestHost;
	}

	private static Long measureResponseTime(String host) {
		String url = "http://" + host + "/speed.html";
		HttpURLConnection conn = null;
		BufferedReader in = null;
		try {
			Long startTime = System.currentTimeMillis();
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setReadTimeout(5000);
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			// The whole body is drained so the measured time covers the full page, not just the
			// first bytes.
			while(in.readLine()!=null){
			}
			Long endTime = System.currentTimeMillis();;
			return endTime - startTime; 
		} catch (Exception e) {
			logger.error("{}测速失败:{}", host,e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Failure sentinel, which selectFastestHost treats as the slowest possible time.
		return Long.MAX_VALUE;
	}
	
	/**
	 * (non-Javadoc)
	 * 
	 * @see com.elnolin.eatery.protocol.client.service.ISystemInitService#isShopInited()
	 */
	@Override
	public boolean isShopInited() {
		// True once loadSystem2 has cached a shop.
		if(shop != null) {
			return true;
		}
		else{
			return false;
		}
	}

	@Override
	public Agent getAgentInfo() {
		QueryBuilder query = new QueryBuilder();
		query.eq("ISVALID", Base.TRUE);
		List<Agent> agents = baseDAO.query(Agent.class, query);
		// Returns the first valid agent in whatever order the DAO yields, or null if there is
		// none.
		if(agents!=null&&agents.size()>0){
			Agent agent = agents.get(0);
			return agent;
		}
		return null;
	}

	/**
	 * 当连接客户云失败可以重复调用连接。 (non-Javadoc)
	 * 
	 * @see com.elnolin.eatery.protocol.client.service.ISystemInitService#initialize()
	 */
	@Override
	public final void initialize() {
		// Only cloud-customer shops connect; unloaded systems and other kinds return silently.
		if (shop == null || !Shop.CLOUD_CUSTOMER.equals(shop.getCustomerKind())) {
			return;
		}
		// When already connected, it only re-logs in if needed and skips server reassignment.
		if (clientHandler.isConnected()){
			if (!clientHandler.isLogin()){
				clientHandler.doRepeatLogin();
			}
			return;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("connectMonitorAndReconnect() - 重新连接到服务器");
		}
		String shopCode = shop.getCode();
		if (logger.isInfoEnabled()) {
			logger.info("assignServer(String) - start - shopCode="+shopCode+";requestServer="+requestServer);
		}
		SimpleServer simpleServer = null;
		try {
			// Assignment failures are swallowed here because the config file serves as the
			// fallback.
			simpleServer = requestServer.assignServer(shopCode,"<assign-server-key>");
		} catch (Exception e) {}

		SimpleServer configSimpleServer = loadServerConfig();
		// Four cases: no assignment and no file throws; no assignment uses the file; an assignment
		// differing from the file in ip, port or type overwrites the file; a matching assignment
		// leaves the file alone.
		if (simpleServer==null){
			if (configSimpleServer==null){
				throw new BizValidateException("MULTI_000871"+shopCode);
			}
			simpleServer = configSimpleServer;
		}else if (configSimpleServer==null||!simpleServer.getIp().equals(configSimpleServer.getIp())||simpleServer.getPort()!=configSimpleServer.getPort()||simpleServer.getType()!=configSimpleServer.getType()){
			//保存文件
			SimpleServer server = simpleServer;
			Properties p = new Properties();
			p.setProperty("ip", server.getIp());
			p.setProperty("port", server.getPort()+"");
			p.setProperty("type", server.getType()+"");
			OutputStream out = null;
			try {
				out = new FileOutputStream(new File(
						System.getProperty("user.home"), connectIpsPath));
				p.store(out, "MULTI_000668");
				
			} catch (Exception e) {
				logger.error("保存信息错误：{}", e.getMessage());
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
		}
		if (logger.isInfoEnabled()) {
			logger.info("assignServer(String) - 分配的服务器信息 - shopCode="+shopCode+", simpleServer="+simpleServer);
		}
		
		// The ip may list several hosts separated by ';'; only the fastest is dialed, and all of
		// them share the same port.
		final String fastestIpHost = selectFastestHost(simpleServer.getIp());
		InetSocketAddress serverAddress = new InetSocketAddress(fastestIpHost,simpleServer.getPort());
		this.clientHandler.setServerAddress(serverAddress);
		// Type 1 selects TCP; any other value selects UDP.
		if (simpleServer.getType()==1){
			clientHandler.setConnector(tcpConnector);
		}else{
			clientHandler.setConnector(udpConnector);
		}
		// Drops any existing session so the next connect uses the newly set address and connector.
		if(clientHandler.isConnected()){
			clientHandler.disconnect();
		}
		clientHandler.testConnectAndRepeartLogin();
		clientHandler.login(shop.getId(),EateryTableClassRegist.VERSION);
	}

	/**
	 * 店铺初始化:分配同步服务器,以店铺编码和初始化密码做初始化登录。
	 * 收到 InitializeEnd 后 SystemInitCallback 记录初始化并重新加载店铺。
	 */
	@Override
	public final void initSystem(String shopCode, String password) {
		if (logger.isInfoEnabled()) {
			logger.info("initSystem() - start - shopCode=" + shopCode);
		}
		SimpleServer simpleServer = null;
		try {
			simpleServer = requestServer.assignServer(shopCode,"<assign-server-key>");
		} catch (Exception e) {
			logger.error("initSystem() - 分配服务器失败 - shopCode=" + shopCode, e);
		}
		// Unlike initialize, this method only reads the config file as a fallback and never writes
		// it.
		if (simpleServer == null) {
			simpleServer = loadServerConfig();
			if (simpleServer == null) {
				throw new BizValidateException("MULTI_000871"+shopCode);
			}
		}
		InetSocketAddress serverAddress = new InetSocketAddress(selectFastestHost(simpleServer.getIp()),simpleServer.getPort());
		clientHandler.setServerAddress(serverAddress);
		if (simpleServer.getType()==1){
			clientHandler.setConnector(tcpConnector);
		}else{
			clientHandler.setConnector(udpConnector);
		}
		if (clientHandler.isConnected()){
			clientHandler.disconnect();
		}
		// A fresh callback is created for each call, and its outer link lets stop rerun
		// loadSystem2 on this service.
		SystemInitCallback callback = new SystemInitCallback();
		callback.outer = this;
		clientHandler.initLogin(shopCode, password, callback, EateryTableClassRegist.VERSION);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	@Override
	public void afterPropertiesSet() {
		// Loads an already-initialized shop at start-up; with no initialized record the shop stays
		// null.
		loadSystem2();
	}

	/**
	 * 加载店铺及平台基础信息。
	 */
	final void loadSystem2() {
		// 检验是否有初始化配置
		final QueryBuilder builder1 = new QueryBuilder();
		builder1.eq("ISINITED", Base.TRUE);
		builder1.eq("ISVALID", Base.TRUE);
		long cs = baseDAO.count(ShopInit.class, builder1);
		// With no valid, initialized ShopInit row the system is not set up yet, so it returns and
		// leaves any cached shop unchanged.
		if (cs == 0) {
			return;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("loadSystem() - 加载系统基础信息");
		}
		QueryBuilder builder = new QueryBuilder();
		builder.eq("ISVALID", Base.TRUE);
		List<Shop> shops = baseDAO.query(Shop.class, builder);
		// Exactly one valid shop is required; zero or several shops throw.
		if (shops != null && !shops.isEmpty()) {
			if (shops.size() > 1) {
				// 提示多于一条店铺记录
				throw new BizValidateException("MULTI_000897");
			}
			shop = shops.iterator().next();
			Platform.setEntityId(shop.getEntityId());
			// Server deployments always publish the cloud kind together with the shop's own entity
			// id.
			if (typeService.isServer()) {
				Platform.setShopCustomerKind(Shop.CLOUD_CUSTOMER);
				Platform.setUuidEntityId(shop.getEntityId());
			} else {
				// For a cloud-customer client, the entity id is replaced by the first Entity row's
				// id, if there is one, before being published as the uuid entity id; setEntityId
				// above has already received the shop's original value.
				if (Shop.CLOUD_CUSTOMER.equals(shop.getCustomerKind())) {
					List<Entity> entities = baseDAO.query(Entity.class, new QueryBuilder());
					if (entities != null && !entities.isEmpty()) {
						Entity entity = entities.iterator().next();
						shop.setEntityId(entity.getId());// 客户云，
					}
				}
				Platform.setShopCustomerKind(shop.getCustomerKind());
				Platform.setUuidEntityId(shop.getEntityId());
			}
			// Language and shop kind are looked up from the entity id set just after the shop was
			// read.
			Platform.setCurrentLanguage(Platform.getEntityLanguage(Platform.getEntityId()));
			Platform.setCurrentShopKind(Platform.getEntityKind(Platform.getEntityId()));
			Short systemType = systemSetting.getSystemType();
			QueryBuilder builderSystemType = new QueryBuilder();
			builderSystemType.eq("TYPE", systemType);
			List<SystemType> systemTypes = this.baseDAO.query(SystemType.class, builderSystemType);
			SystemType type = null;
			if (systemTypes != null && systemTypes.size() > 0) {
				type = systemTypes.get(0);
			}
			// Null when no SystemType row matches the configured type; otherwise the id of the
			// first match.
			Platform.setStaticSystemTypeId(type == null ? null : type.getId());
			Platform.setMacString(mac.getMacAsString());
		} else {
			// 要求至少有一条店铺记录
			throw new BizValidateException("MULTI_000898");
		}
	}
}
