/*
 * Records call-log rows through iBATIS. Each addLog builds a CallLog with a new generated id, the
 * entity id, type, subtype, the current millisecond time and a yyyy-MM-dd day string, then inserts
 * it. The addSingleLog variants first run a count query with the entity, type, subtype and a time
 * window around now, and insert only when that count is null or zero. The two-argument forms pass
 * 0 as the subtype. Every writing method overrides the class-level read-only transaction.
 */
package com.elnolin.eatery.server.log.impl;

import com.elnolin.eatery.id.UUIDGenerator;
import com.elnolin.eatery.server.ICallLogService;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;
import com.elnolin.protocol.bo.CallLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("callLogService")
@Transactional(readOnly = true)
public class CallLogServiceImpl extends AnnotationSqlMapClientDaoSupport implements ICallLogService {

    private static final int DEFAULT_SUBTYPE = 0;

    private static final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    private static final UUIDGenerator UUID_GENERATOR = new UUIDGenerator();

    public CallLogServiceImpl() {
    }

    @Override
    @Transactional(readOnly = false)
    public void addLog(String entityId, int type) {
        addLog(entityId, type, DEFAULT_SUBTYPE);
    }

    @Override
    @Transactional(readOnly = false)
    public void addLog(String entityId, int type, int subType) {
        CallLog callLog = new CallLog();
        callLog.setId((String) UUID_GENERATOR.generate());
        callLog.setEntityId(entityId);
        callLog.setType(type);
        callLog.setSubType(subType);
        callLog.setCallTime(System.currentTimeMillis());
        // SimpleDateFormat keeps mutable state and this instance is a static shared by all
        // threads, so each format call holds its lock.
        synchronized (df) {
            callLog.setCallDate(df.format(Calendar.getInstance().getTime()));
        }

        getSqlMapClientTemplate().insert("CallLog.insertExample", callLog);
    }

    @Override
    @Transactional(readOnly = false)
    public void addSingleLog(String entityId, int type, int secondAround) {
        addSingleLog(entityId, type, DEFAULT_SUBTYPE, secondAround);
    }

    @Override
    @Transactional(readOnly = false)
    public void addSingleLog(String entityId, int type, int subType, int secondAround) {
        long now = System.currentTimeMillis();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("entityId", entityId);
        params.put("type", type);
        params.put("subType", subType);
        // For secondAround 30 and a current time T, the window runs from T-30000 to T+30000
        // milliseconds.
        params.put("beginTime", now - secondAround * 1000);
        params.put("endTime", now + secondAround * 1000);

        Integer count = (Integer)getSqlMapClientTemplate().queryForObject("CallLog.countExample", params);
        if (count != null && count > 0) {
            return;
        }

        // This is a plain call on this object, so it runs inside the transaction already opened
        // for addSingleLog.
        addLog(entityId, type, subType);
    }

}
