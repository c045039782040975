/*
 * Builds mobile offline-sync data from the rows registered in OfflineDataList. Every public method
 * except getDataCount starts from getShop, which picks the first valid Shop, filtered by the
 * platform entity ID when one is set. getUpdateData gets the data version first, creating an
 * OfflineDataCache row if needed. It then exports the registered records past the device's count,
 * grouped by table, as UTF-8 JSON under dataRoot/sync/<version>.
 */
package com.elnolin.eatery.mobile.server.impl;

import com.elnolin.bo.Base;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.mobile.server.IMobileService;
import com.elnolin.eatery.offline.bo.OfflineDataCache;
import com.elnolin.eatery.offline.bo.OfflineDataList;
import com.elnolin.eatery.security.bo.Shop;
import com.elnolin.eatery.security.bo.ShopBind;
import com.elnolin.eatery.server.dao.IBaseDAO;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.protocol.ITableClassRegist;
import com.elnolin.query.QueryBuilder;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 手机端离线数据同步。离线数据为{@link OfflineDataList}登记的记录，数据文件写在数据根目录的sync目录下
 */
@Service
@Configurable(dependencyCheck = true)
@Transactional(readOnly = true)
public class MobileServiceImpl implements IMobileService {

	/**
	 * 数据文件目录，其名称与前后分隔符共6个字符，同步结果中的文件路径从其后开始
	 */
	private static final String SYNC_DIR = "sync";

	private final Gson gson = new Gson();

	private IBaseDAO baseDAO;

	private ITableClassRegist tableClassRegist;

	@Autowired(required = true)
	public void setBaseDAO(IBaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	@Autowired(required = true)
	public void setTableClassRegist(@Qualifier("tableClassRegist") ITableClassRegist tableClassRegist) {
		this.tableClassRegist = tableClassRegist;
	}

	/**
	 * Returns null when no valid shop matches. No ordering is set on the query, so with several
	 * matches the DAO's result order decides which shop is returned.
	 */
	private Shop getShop() {
		QueryBuilder builder = new QueryBuilder();
		builder.eq("ISVALID", Base.TRUE);
		if (!StringUtil.isEmpty(Platform.getEntityId())) {
			builder.eq("ENTITYID", Platform.getEntityId());
		}
		List<Shop> shops = baseDAO.query(Shop.class, builder);
		if (shops == null || shops.isEmpty()) {
			return null;
		}
		return shops.iterator().next();
	}

	@Override
	public String getSyncPassword() {
		Shop shop = getShop();
		if (shop == null) {
			return null;
		}
		ShopBind shopBind = baseDAO.get(ShopBind.class, shop.getId());
		return shopBind == null ? null : shopBind.getPwd();
	}

	@Override
	@Transactional(readOnly = false)
	public String getSystemDataVersion() {
		Shop shop = getShop();
		if (shop == null) {
			// 门店尚未初始化
			return null;
		}
		// The cache is keyed by the shop's entity ID. The first call seeds it with the current
		// time in milliseconds and saves it, which is why this method is marked not read-only.
		OfflineDataCache cache = baseDAO.get(OfflineDataCache.class, shop.getEntityId());
		if (cache == null) {
			cache = new OfflineDataCache();
			cache.setId(shop.getEntityId());
			cache.setLastDataVersion(System.currentTimeMillis());
			baseDAO.save(cache);
		}
		return cache.getLastDataVersion() == null ? null : String.valueOf(cache.getLastDataVersion());
	}

	private List<OfflineDataList> getDataList() {
		QueryBuilder builder = new QueryBuilder();
		// Ordering by creation time and then by ID gives the same sequence on every call, so a
		// device's record count can serve as an index into the list.
		builder.orderByAsc("CREATETIME");
		builder.orderByAsc("ID");
		return baseDAO.query(OfflineDataList.class, builder);
	}

	@Override
	public int getDataCount() {
		return baseDAO.count(OfflineDataList.class, new QueryBuilder());
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public File getUpdateData(int dataCount) {
		String version = getSystemDataVersion();
		if (version == null) {
			return null;
		}
		List<OfflineDataList> list = getDataList();
		if (dataCount < 0) {
			dataCount = 0;
		}
		// Example: with 10 registered rows, a dataCount of 10 or more returns null because there
		// is nothing new. A dataCount of 7 exports the entries at indexes 7 to 9, and a negative
		// count has already been raised to 0, which exports all.
		if (list == null || dataCount >= list.size()) {
			return null;
		}
		// 按表分组的记录，已作废的记录也写入，手机端据此删除
		Map<String, List<Object>> datas = new LinkedHashMap<String, List<Object>>();
		for (OfflineDataList item : list.subList(dataCount, list.size())) {
			// An entry is skipped with no error when its table name has no registered class or its
			// source record is gone. A file can therefore hold fewer records than the difference
			// between the counts.
			Class clazz = tableClassRegist.getClass(item.getTableName());
			if (clazz == null) {
				continue;
			}
			Object record = baseDAO.get(clazz, item.getSourceId());
			if (record == null) {
				continue;
			}
			List<Object> records = datas.get(item.getTableName());
			if (records == null) {
				records = new ArrayList<Object>();
				datas.put(item.getTableName(), records);
			}
			records.add(record);
		}
		File dir = new File(new File(Platform.getDataRoot(), SYNC_DIR), version);
		dir.mkdirs();
		// The file name records the range, for example 7_10.json. A repeated request for the same
		// range under the same version overwrites the file.
		File file = new File(dir, dataCount + "_" + list.size() + ".json");
		OutputStream os = null;
		try {
			os = new FileOutputStream(file);
			os.write(gson.toJson(datas).getBytes("UTF-8"));
		} catch (IOException e) {
			// Write failures surface as an unchecked IllegalStateException that wraps the
			// IOException.
			throw new IllegalStateException(e);
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					// 忽略关闭错误
				}
			}
		}
		return file;
	}
}
