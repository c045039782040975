/*
 * Immutable key that pairs an entity ID with a class, meant for hash-based maps and sets. Both
 * equals and hashCode accept null in either part.
 */
package com.elnolin.eatery.offline;

/**
 * 数据变更的键：实体标识与变更的类
 */
public class ChangeKey {

	private final String entityId;

	private final Class<?> clazz;

	public ChangeKey(String entityId, Class<?> clazz) {
		this.entityId = entityId;
		this.clazz = clazz;
	}

	public String getEntityId() {
		return entityId;
	}

	public Class<?> getClazz() {
		return clazz;
	}

	@Override
	public int hashCode() {
		int result = entityId == null ? 0 : entityId.hashCode();
		// Example: two keys with the same entityId and class get the same hash, as equals
		// requires. A null part counts as 0.
		return 31 * result + (clazz == null ? 0 : clazz.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ChangeKey)) {
			return false;
		}
		ChangeKey other = (ChangeKey) obj;
		return (entityId == null ? other.entityId == null : entityId.equals(other.entityId))
				&& (clazz == null ? other.clazz == null : clazz.equals(other.clazz));
	}
}
