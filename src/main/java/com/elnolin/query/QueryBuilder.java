/*
 * Collects WHERE conditions, ORDER BY terms and three paging numbers that a sqlMap statement reads
 * through the getters. Conditions are kept in Criteria groups: the constructor creates group 0,
 * the builder's own comparison methods always write to that group, and newCriteria appends more
 * groups for the caller to fill directly. Each group sorts its conditions by shape into text-only,
 * single-value and list-value lists so the mapping can render each shape, and getOredCriteria
 * passes on only the groups that hold something.
 */
package com.elnolin.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询构建器：多组条件之间为 OR，组内条件为 AND；列名为大写的表列名。
 * 条件值由 sqlMap 以参数读取，只有列名与代码写出的 SQL 片段以文本拼入。
 */
public class QueryBuilder<T> implements Serializable {

    /**
     * Serializing a builder also writes every stored condition value, so values passed in need to
     * be serializable too.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Group 0 is added in the constructor and never removed, which first() depends on.
     */
    private final List<Criteria> oredCriteria = new ArrayList<Criteria>();

    /**
     * Entries are finished terms such as 'SORTCODE DESC', kept in call order.
     */
    private final List<String> orders = new ArrayList<String>();

    /**
     * first, end and maxCount are only stored and returned; this class neither checks nor relates
     * them, and each is null until set.
     */
    private Integer first;

    private Integer end;

    private Integer maxCount;

    public QueryBuilder() {
        oredCriteria.add(new Criteria());
    }

    /** 新开一组条件，与已有的各组以 OR 相连 */
    public Criteria newCriteria() {
        // The caller must keep the returned group to add to it, because the builder's shortcut
        // methods only reach group 0.
        Criteria criteria = new Criteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    private Criteria first() {
        return oredCriteria.get(0);
    }

    /**
     * Every shortcut delegates to group 0 and returns this, so calls chain: eq(A, 1).gt(B, 2) puts
     * both conditions into one AND group.
     */
    public QueryBuilder eq(String column, Object value) {
        first().eq(column, value);
        return this;
    }

    public QueryBuilder ne(String column, Object value) {
        first().ne(column, value);
        return this;
    }

    public QueryBuilder gt(String column, Object value) {
        first().gt(column, value);
        return this;
    }

    public QueryBuilder ge(String column, Object value) {
        first().ge(column, value);
        return this;
    }

    public QueryBuilder lt(String column, Object value) {
        first().lt(column, value);
        return this;
    }

    public QueryBuilder le(String column, Object value) {
        first().le(column, value);
        return this;
    }

    public QueryBuilder like(String column, String value) {
        first().like(column, value);
        return this;
    }

    public QueryBuilder in(String column, Collection<?> values) {
        first().in(column, values);
        return this;
    }

    public QueryBuilder isNull(String column) {
        first().isNull(column);
        return this;
    }

    public QueryBuilder isNotNull(String column) {
        first().isNotNull(column);
        return this;
    }

    public QueryBuilder addSql(String sql) {
        first().addSql(sql);
        return this;
    }

    public QueryBuilder orderByAsc(String column) {
        // The column text is joined unchanged, e.g. orderByAsc("SORTCODE") stores 'SORTCODE ASC'.
        orders.add(column + " ASC");
        return this;
    }

    public QueryBuilder orderByDesc(String column) {
        orders.add(column + " DESC");
        return this;
    }

    /** sqlMap 读取：有条件的各组 */
    public List<Criteria> getOredCriteria() {
        // Builds a fresh list on each call; empty groups are skipped, so a builder with no
        // conditions gives an empty list.
        List<Criteria> valid = new ArrayList<Criteria>();
        for (Criteria criteria : oredCriteria) {
            if (criteria.isValid()) {
                valid.add(criteria);
            }
        }
        return valid;
    }

    /** sqlMap 读取：排序子句，无排序时为 null */
    public String getOrderBy() {
        if (orders.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String order : orders) {
            // The comma goes before every term but the first, e.g. A ASC then B DESC gives 'A ASC,
            // B DESC'.
            sb.append(sb.length() == 0 ? "" : ", ").append(order);
        }
        return sb.toString();
    }

    public Integer getFirst() {
        return first;
    }

    public void setFirst(Integer first) {
        this.first = first;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 一组以 AND 相连的条件.
     */
    public static class Criteria implements Serializable {

        private static final long serialVersionUID = 1L;

        private final List<String> criteriaWithoutValue = new ArrayList<String>();

        private final List<Map<String, Object>> criteriaWithSingleValue = new ArrayList<Map<String, Object>>();

        private final List<Map<String, Object>> criteriaWithListValue = new ArrayList<Map<String, Object>>();

        /**
         * For example gt("PRICE", 5) stores the condition 'PRICE >' with the value 5; the operator
         * is written into the text, the value is not.
         */
        private Criteria single(String column, String op, Object value) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("condition", column + " " + op);
            map.put("value", value);
            criteriaWithSingleValue.add(map);
            return this;
        }

        /** 值为 null 时按 is null 比较 */
        public Criteria eq(String column, Object value) {
            if (value == null) {
                return isNull(column);
            }
            return single(column, "=", value);
        }

        /** 值为 null 时按 is not null 比较 */
        public Criteria ne(String column, Object value) {
            if (value == null) {
                return isNotNull(column);
            }
            return single(column, "<>", value);
        }

        /**
         * Unlike eq and ne, a null value is stored here as the value itself.
         */
        public Criteria gt(String column, Object value) {
            return single(column, ">", value);
        }

        public Criteria ge(String column, Object value) {
            return single(column, ">=", value);
        }

        public Criteria lt(String column, Object value) {
            return single(column, "<", value);
        }

        public Criteria le(String column, Object value) {
            return single(column, "<=", value);
        }

        /** 包含匹配 */
        public Criteria like(String column, String value) {
            // The value is wrapped on both sides, so 'ab' becomes '%ab%'.
            return single(column, "like", "%" + value + "%");
        }

        public Criteria in(String column, Collection<?> values) {
            if (values == null || values.isEmpty()) {
                // 空集合不匹配任何行
                criteriaWithoutValue.add("1 = 0");
                return this;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("condition", column + " in");
            // The values are copied into a new ArrayList, so later changes to the caller's
            // collection do not alter this condition.
            map.put("values", new ArrayList<Object>(values));
            criteriaWithListValue.add(map);
            return this;
        }

        public Criteria isNull(String column) {
            criteriaWithoutValue.add(column + " is null");
            return this;
        }

        public Criteria isNotNull(String column) {
            criteriaWithoutValue.add(column + " is not null");
            return this;
        }

        public Criteria addSql(String sql) {
            criteriaWithoutValue.add(sql);
            return this;
        }

        /**
         * True once any of the three lists has an entry.
         */
        private boolean isValid() {
            return !criteriaWithoutValue.isEmpty() || !criteriaWithSingleValue.isEmpty()
                    || !criteriaWithListValue.isEmpty();
        }

        /**
         * Returns the live list, so changes made through it alter this group.
         */
        public List<String> getCriteriaWithoutValue() {
            return criteriaWithoutValue;
        }

        public List<Map<String, Object>> getCriteriaWithSingleValue() {
            return criteriaWithSingleValue;
        }

        public List<Map<String, Object>> getCriteriaWithListValue() {
            return criteriaWithListValue;
        }
    }
}
