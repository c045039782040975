/*
 * Stores data bags from the sync server in the local database through iBATIS and pushes locally
 * pending records back over a MINA session. Both saving entry points feed saveBagItems, which,
 * inside one transaction, writes any attached image file, inserts or version-checks each Base
 * object and collects one ResultItem per stored entry. confirmSend2 deletes WaitSendRecord rows
 * the server acknowledged, while sendRecords2 reloads each pending row's object through the
 * table-to-class registry and writes them in Save batches. Statement ids are the entity's simple
 * class name plus ".find", ".insert" or ".update".
 */
package com.elnolin.eatery.protocol.client.service;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.elnolin.bo.Base;
import com.elnolin.protocol.ITableClassRegist;
import com.elnolin.protocol.bo.WaitSendRecord;
import com.elnolin.protocol.domain.item.AbstractBagItem;
import com.elnolin.protocol.domain.item.AbstractResultItem;
import com.elnolin.protocol.domain.item.InitializeResult;
import com.elnolin.protocol.domain.item.ObjectItem;
import com.elnolin.protocol.domain.item.ResultItem;
import com.elnolin.protocol.domain.item.Save;
import com.elnolin.protocol.domain.item.SaveResult;
import com.elnolin.protocol.domain.sort.Operator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.mina.core.session.IoSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 客户端本地存储变更
 */
public class NativeClientCoreServiceImpl implements IClientCoreService {

	private static final Logger logger = LoggerFactory
			.getLogger(NativeClientCoreServiceImpl.class);

	private String shopId;
	/**
	 * Maximum objects per Save in sendRecords2; for example, 120 pending rows go out as 50, 50 and
	 * 20.
	 */
	private static int batchSize = 50;

	/**
	 * Begins with the separator, so on Unix it names .images at the filesystem root; it is
	 * lowercased along with the file name when paths are built.
	 */
	private static String imageDir = File.separator + ".images"
			+ File.separator;
	private ITableClassRegist tableClassRegist;
	private SqlMapClient sqlMapClient;

	public void setSqlMapClient(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	public void setTableClassRegist(ITableClassRegist tableClassRegist) {
		this.tableClassRegist = tableClassRegist;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	/**
	 * 保存初始化返回的的数据
	 */
	@Override
	public final SaveResult saveInitialized(InitializeResult initializeResult) {
		return saveBagItems(initializeResult);
	}

	/**
	 * 保存广播的数据
	 */
	private SaveResult saveBagItems(AbstractBagItem abstractBagItem) {
		// A null or empty bag yields null rather than an empty SaveResult, so callers must handle
		// null.
		if (abstractBagItem.getItems() == null
				|| abstractBagItem.getItems().isEmpty()) {
			return null;
		}
		SqlMapClient sqlMapper = sqlMapClient;
		try {
			Base baseObject;
			// Every statement for one bag shares this transaction; if commitTransaction is not
			// reached, endTransaction in the finally block rolls the work back.
			sqlMapper.startTransaction();
			List<ResultItem> resultItems = new ArrayList<ResultItem>();
			for (ObjectItem objectItem : (List<ObjectItem>) (List) abstractBagItem
					.getItems()) {
				// Payloads that are not Base objects are skipped and produce no ResultItem.
				if (objectItem.getItem() instanceof Base) {
					baseObject = (Base) objectItem.getItem();
					String name = baseObject.getClass().getSimpleName();

					try {
						Object object = sqlMapper.queryForObject(name + ".find",
								baseObject.getId());
						if (objectItem.getFile() != null
								&& objectItem.getFile().length > 0) {
							File file = new File(String.format("%s%s",
									imageDir.toLowerCase(),
									objectItem.getFileName().toLowerCase()));
							// The canonical-path check rejects names such as ../x that resolve
							// outside the image directory; the IOException is caught below, so
							// only that object is skipped and the rest of the bag continues.
							if (!isInsideDir(new File(imageDir.toLowerCase()),
									file)) {
								throw new IOException("file name outside image directory: "
										+ objectItem.getFileName());
							}
							File parentFile = file.getParentFile();
							if (!parentFile.exists()) {
								parentFile.mkdirs();
							}
							FileOutputStream fo = new FileOutputStream(file);
							try {
								fo.write(objectItem.getFile());
								fo.flush();
							} finally {
								fo.close();
							}
						}
						if (object == null) {
							sqlMapper.insert(name + ".insert", baseObject);
						} else {
							Base dbBo = (Base) object;
							// A null version on either side forces an overwrite; otherwise only a
							// strictly newer incoming version updates, e.g. 5 over a stored 4
							// updates, but 4 over 4 does not.
							if (dbBo.getLastVer() == null
									|| baseObject.getLastVer() == null) {
								sqlMapper.update(name + ".update", baseObject);
							} else if (baseObject.getLastVer().intValue() > dbBo
									.getLastVer().intValue()) {
								// 广播版本大于数据库版本
								sqlMapper.update(name + ".update", baseObject);
							}
						}
						// Added even when the version check skipped the update, and it carries the
						// incoming version.
						resultItems.add(new ResultItem(tableClassRegist
								.getTableName(baseObject.getClass()),
								baseObject.getId(), baseObject.getLastVer()));
					} catch (IOException e) {
						logger.error(
								"saveAndBroadCast(AbstractBagItem,boolean) - 保存广播或数据出错"
										+ "\uFFFD - baseObject=" + baseObject
										+ ", name=" + name + ", e=" + e, e); //$NON-NLS-1$
					}
				}
			}

			sqlMapper.commitTransaction();
			return new SaveResult(true, resultItems);
		} catch (SQLException e) {
			logger.error(
					"saveAndBroadCast(AbstractBagItem,boolean ) - 保存广播或数据出错"
							+ "\uFFFD - e=" + e, e); //$NON-NLS-1$
			return null;
		} finally {
			// Errors from ending the transaction are swallowed so they cannot replace the result
			// already returned.
			try {
				sqlMapper.endTransaction();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Appending the separator before the prefix test stops a sibling such as .images2 from
	 * matching .images; canonical paths also resolve .. segments.
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	@Override
	public final SaveResult save(Save saveBo) {
		return saveBagItems(saveBo);
	}

	@Override
	public final void confirmSend2(AbstractResultItem resultBo) {
		// An empty acknowledgement touches nothing.
		if (resultBo.getItems() == null || resultBo.getItems().isEmpty()) {
			return;
		}
		SqlMapClient sqlMapper = sqlMapClient;
		try {
			sqlMapper.startTransaction();
			// Each acknowledged item deletes the pending row matching its source id, version and
			// name; a failed delete is logged and the remaining deletes still commit together.
			for (ResultItem ri : (List<ResultItem>) (List) resultBo.getItems()) {
				WaitSendRecord waitSendRecord = new WaitSendRecord();
				waitSendRecord.setSourceId(ri.getId());
				waitSendRecord.setLastVer(ri.getVersion());
				waitSendRecord.setName(ri.getName());
				try {
					sqlMapper.delete("WaitSendRecord.delete", waitSendRecord);
				} catch (SQLException e) {
					logger.error("confirmSend(AbstractResultItem) - e=" + e, e); //$NON-NLS-1$
				}
			}
			sqlMapper.commitTransaction();
		} catch (SQLException e1) {
			logger.error("confirmSend(AbstractResultItem) - e1=" + e1, e1); //$NON-NLS-1$
		} finally {
			try {
				sqlMapper.endTransaction();
			} catch (SQLException e) {
			}
		}
	}

	@Override
	public final void sendRecords2(IoSession session) {

		// Without a connected session nothing is read, so pending rows stay queued for a later
		// call.
		if (session == null) {
			return;
		} else if (!session.isConnected()) {
			return;
		}
		// The query object has no fields set; which rows it selects depends on the mapped
		// statement.
		WaitSendRecord query = new WaitSendRecord();
		SqlMapClient sqlMapper = sqlMapClient;

		List<WaitSendRecord> waitSendRecords;
		List<ObjectItem> bagItemList = new ArrayList<>();
		try {
			waitSendRecords = sqlMapper.queryForList("WaitSendRecord.query",
					query);
		} catch (SQLException e) {
			logger.error("sendRecords(IoSession) - 向服务器端传输数据出错 e1=" + e, e); //$NON-NLS-1$
			return;
		}
		for (WaitSendRecord waitSendRecord : waitSendRecords) {
			// Record names are uppercased before the registry lookup; names with no registered
			// class are logged and skipped.
			Class<?> clz = tableClassRegist.getClass(waitSendRecord.getName()
					.toUpperCase());
			if (clz == null) {
				logger.error("sendShopRecord(IoSession, Long, ISendCallback) - 找不到表名对应的对象类,"
						+ "请与程序员或数据库管理员联系,表名="
						+ waitSendRecord.getName()); //$NON-NLS-1$
				continue;
			}
			String name = clz.getSimpleName();
			Base baseObject = null;
			StringBuffer sb = new StringBuffer();
			sb.append(name).append(".find");
			// Catching Throwable, including a failed cast, skips only the current record rather
			// than aborting the send.
			try {
				baseObject = (Base) sqlMapper.queryForObject(
						sb.toString(), waitSendRecord.getSourceId());
			} catch (Throwable e) {
				logger.error("sendShopRecord(IoSession, Long, ISendCallback) - 对象映射关系出错"
						+ ",请与开发人员联系,表名=" + waitSendRecord.getName(), e); //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			// No file bytes or file name are attached, so sent records carry no images.
			bagItemList.add(new ObjectItem(baseObject, null, null));
			if (bagItemList.size() >= batchSize) {
				session.write(new Operator(new Save(bagItemList)));
				// A fresh list is started instead of clearing, because the Save just handed to
				// MINA's asynchronous write still references the old list.
				bagItemList = new ArrayList<>();
			}
		}
		// Sends the remainder that did not fill a whole batch.
		if (!bagItemList.isEmpty()) {
			session.write(new Operator(new Save(bagItemList)));
		}
	}

	@Override
	public final void onSessionClosed(IoSession session) {

	}

}
