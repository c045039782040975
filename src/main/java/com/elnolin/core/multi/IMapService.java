package com.elnolin.core.multi;

import com.elnolin.eatery.bo.Page;
import com.elnolin.eatery.vo.Lang;

import java.util.Map;
import java.util.Properties;

/**
 * Dictionary of display strings kept per entity, per language and per language plus shop kind,
 * used to replace keys found in response output.
 */
public interface IMapService {
	/**
	 * 获取entityId下的值
	 * @param key
	 * @return
	 */
	public byte[] getValue(String key, String language , Integer shopKind  , String entityId);
	/**
	 * Char form of getValue, so the same lookup serves character writers as well as byte streams.
	 */
	public char[] getSourceValue(String key, String language , Integer shopKind  , String entityId);
	
	/**
	 * 获取对应编码
	 * @param langValue
	 * @return
	 */
	public String getLangCode(String langValue);
	
	/**
	 * 在entityId下放入一个键值对
	 * @param key
	 * @param value
	 * @param entityId
	 */
	public void putValue(String key , String value , String entityId);
	/**
	 * 在entityId下删除一个键值对
	 * @param key
	 * @param entityId
	 */
	public void delValue(String key , String entityId);
	/**
	 * entityId的Map是否存在
	 * @param entityId
	 * @return
	 */
	public boolean mapExists(String entityId);
	/**
	 * 重新加载某个entityId的Map
	 * @param entityId
	 * @param entityDics
	 */
	public void reloadEntityMap(String entityId , Properties entityDics);
	
	/**
	 * 重新加载某个language和shopKind的Map
	 * @param language
	 * @param shopKind
	 */
	public void reloadLanguageMap(String language , Integer shopKind);
	/**
	 * 返回entityId下的Map等同于加载这个Map
	 * @param entityId
	 * @param language
	 * @param shopKind
	 * @return
	 */
	public Map<String , String> rechieveEntityMap(String entityId , String language, Integer shopKind);

	/**
	 * One page of a language's entries, each showing the entity or shop-kind override beside the
	 * base text.
	 */
	public Page<Lang> rechieveLangByPage(String entityId, String language,
			Integer destShopKind, int offset, int pageSize) ;
}
