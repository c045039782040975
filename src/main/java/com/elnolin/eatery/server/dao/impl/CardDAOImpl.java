/*
 * Looks up membership cards through the mapped statement CardService.findCard, building its
 * parameter map from whichever search inputs are non-empty plus the current entity ID.
 */
package com.elnolin.eatery.server.dao.impl;

import com.elnolin.card.bo.Card;
import com.elnolin.eatery.Platform;
import com.elnolin.eatery.server.dao.ICardDAO;
import com.elnolin.eatery.server.dao.ibatis.AnnotationSqlMapClientDaoSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 *
 *
 * 会员卡相关查询
 */
@Repository
public class CardDAOImpl extends AnnotationSqlMapClientDaoSupport
        implements ICardDAO {

    @Override
    public final List<Card> findCards(String innerCode, String contact) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Null and empty strings are both skipped, so the key is left out of the map rather than
        // sent with an empty value; with both inputs empty only entityId is sent.
        if (innerCode != null && innerCode.length() > 0) {
            // 如果有卡，按卡号查询
            map.put("innerCode", innerCode);
        }
        if (contact != null && contact.length() > 0) {
            map.put("keyword", contact);
        }

        map.put("entityId", Platform.getEntityId());
        return getSqlMapClientTemplate().queryForList("CardService.findCard", map);
    }

}
