/*
 * Holds every multi-language dictionary in memory as two parallel maps of maps: one holds UTF-8
 * bytes for the byte stream wrapper and one holds chars for the writer wrapper. Both are keyed by
 * a map name, which is a language code from /lang/index.properties, a language plus "_" plus a
 * shop kind, or an entity id ("0" when the id is empty). afterPropertiesSet loads the language
 * files and registers the service with Platform. Lookups then search the entity map, the shop-kind
 * map, the language map and zh_CN in that order, falling back to the key text itself. Put, delete
 * and reload calls edit the same maps in place, and every public method except afterPropertiesSet
 * is synchronized on the instance, so lookups and edits on the shared HashMaps run one at a time.
 */
package com.elnolin.core.multi;

import com.elnolin.eatery.Platform;
import com.elnolin.eatery.bo.Page;
import com.elnolin.eatery.utils.StringUtil;
import com.elnolin.eatery.vo.Lang;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * Implements InitializingBean so Spring calls afterPropertiesSet once the bean's properties are
 * set, before the service is used.
 */
public class MemoryMapServiceImpl implements IMapService, InitializingBean {
	private final static String UTF_8 = "UTF-8";	
	private static final String CHINA_LANG = "zh_CN";
	/**
	 * Map name used for entity-level overrides when the caller passes a null or empty entity id.
	 */
	private static final String LOCAL_ENTITYID = "0";
	private static final Logger logger = LoggerFactory
			.getLogger(MemoryMapServiceImpl.class);
	/**
	 * Map name -> (key -> UTF-8 bytes of the trimmed value); each place that creates a map here
	 * also creates a char map under the same name in languageCharMap.
	 */
	private Map<String, Map<String, byte[]>> languageMap;
	private Map<String, Map<String, char[]>> languageCharMap;
	/**
	 * Reverse index of the zh_CN file (trimmed value text -> key), filled only by loadLangFromFile
	 * for the file named zh_CN; when two keys share a value, the one loaded last wins.
	 */
	private Map<String , String> langCodeMap;
	/**
	 * 获取entityId下的值
	 * 
	 * @param key
	 * @return
	 */
	@Override
	public synchronized byte[] getValue(String key, String language , Integer shopKind , String entityId) {
		// Turns e.g. "zh-CN" into "zh_CN" so the language matches the map names built from the
		// index file.
		language = processLanguage(language);
		if(StringUtil.isEmpty(entityId)){
			entityId = LOCAL_ENTITYID;
		}
		// An entity override wins over everything else, so a value put with putValue for entity
		// "12" replaces the language text for that entity only.
		if(languageMap.containsKey(entityId)){
			Map<String, byte[]> map = languageMap.get(entityId);
			if(map.containsKey(key)){
				return map.get(key);
			}
		}
		// Shop kind 3 with language "en_US" reads the map named "en_US_3"; a null or non-positive
		// kind skips this step.
		if(shopKind != null && shopKind > 0){
			String kindLanguage = language + "_" + shopKind;
			if(languageMap.containsKey(kindLanguage)){
				Map<String, byte[]> map = languageMap.get(kindLanguage);
				if(map.containsKey(key)){
					return map.get(key);
				}
			}
		}
		Map<String, byte[]> map = null;
		// Both branches end by trying zh_CN: when the requested language exists but lacks the key,
		// the miss is logged and zh_CN is tried as well.
		if(!languageMap.containsKey(language)){
			logger.error("getValue(String, String) - language not exist :"+language);
			if(!languageMap.containsKey(CHINA_LANG)){
				logger.error("getValue(String, String) - language not exist :"+CHINA_LANG);
			}else{
				map = languageMap.get(CHINA_LANG);
				if (map.containsKey(key)) {
					return map.get(key);
				} else {
					logger.error("getValue(String, String) - key not exist: language ="
							+ CHINA_LANG + " - key = " + key);
				}
			}			
		}else{
			map = languageMap.get(language);
			if (map.containsKey(key)) {
				return map.get(key);
			} else {
				logger.error("getValue(String, String) - key not exist: language ="
						+ language + " - key = " + key);
			}
			if(!languageMap.containsKey(CHINA_LANG)){
				logger.error("getValue(String, String) - language not exist :"+CHINA_LANG);
			}else{
				map = languageMap.get(CHINA_LANG);
				if (map.containsKey(key)) {
					return map.get(key);
				} else {
					logger.error("getValue(String, String) - key not exist: language ="
							+ CHINA_LANG + " - key = " + key);
				}
			}			
		}
		// No dictionary has the key, so the key's own UTF-8 bytes are returned and the output text
		// stays as it was.
		try {
			return key.getBytes(UTF_8);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	@Override
	public synchronized char[] getSourceValue(String key, String language , Integer shopKind , String entityId) {
		// Same lookup order as getValue, but over the char maps, for the writer wrapper.
		language = processLanguage(language);
		if(StringUtil.isEmpty(entityId)){
			entityId = LOCAL_ENTITYID;
		}
		if(languageCharMap.containsKey(entityId)){
			Map<String, char[]> map = languageCharMap.get(entityId);
			if(map.containsKey(key)){
				return map.get(key);
			}
		}
		if(shopKind != null && shopKind > 0){
			String kindLanguage = language + "_" + shopKind;
			if(languageCharMap.containsKey(kindLanguage)){
				Map<String, char[]> map = languageCharMap.get(kindLanguage);
				if(map.containsKey(key)){
					return map.get(key);
				}
			}
		}
		Map<String, char[]> map = null;
		if(!languageCharMap.containsKey(language)){
			logger.error("getSourceValue(String, String) - language not exist :"+language);
			if(!languageCharMap.containsKey(CHINA_LANG)){
				logger.error("getSourceValue(String, String) - language not exist :"+CHINA_LANG);
			}else{
				map = languageCharMap.get(CHINA_LANG);
				if (map.containsKey(key)) {
					return map.get(key);
				} else {
					logger.error("getSourceValue(String, String) - key not exist: language ="
							+ CHINA_LANG + " - key = " + key);
				}
			}
		}else{
			map = languageCharMap.get(language);
			if (map.containsKey(key)) {
				return map.get(key);
			} else {
				logger.error("getSourceValue(String, String) - key not exist: language ="
						+ language + " - key = " + key);
			}
			if(!languageCharMap.containsKey(CHINA_LANG)){
				logger.error("getSourceValue(String, String) - language not exist :"+CHINA_LANG);
			}else{
				map = languageCharMap.get(CHINA_LANG);
				if (map.containsKey(key)) {
					return map.get(key);
				} else {
					logger.error("getSourceValue(String, String) - key not exist: language ="
							+ CHINA_LANG + " - key = " + key);
				}
			}
		}
		// Falls back to the key's own chars, so an unknown key is written out as is.
		return key.toCharArray();
	}

	@Override
	public synchronized String getLangCode(String value) {
		// Maps a zh_CN text back to its key: if the zh_CN file holds K=V, getLangCode("V") gives
		// "K"; an empty or unknown value is returned unchanged.
		if(!StringUtil.isEmpty(value) && langCodeMap != null && langCodeMap.containsKey(value)){
			return langCodeMap.get(value);
		}
		return value;		
	}
	
	@Override
	public void afterPropertiesSet() throws Exception {
		// Fresh maps on every call, so a second call discards anything loaded or put before it.
		languageMap = new HashMap<>();
		languageCharMap = new HashMap<>();
		langCodeMap = new HashMap<>();
		// Each entry of /lang/index.properties names a map (its key) and the file
		// /lang/<value>.properties to load into it; with no index file, all maps stay empty.
		InputStream in = MemoryMapServiceImpl.class
				.getResourceAsStream("/lang/"
						+ "index.properties");
		if (in != null) {
			try {
				// 读取语言索引文件 index.properties
				Properties properties = new Properties();
				properties.load(in);
				Set<Map.Entry<Object, Object>> langs = properties.entrySet();
				for (Map.Entry<Object, Object> entry : langs) {
					String langKey = entry.getKey().toString().trim();
					Map<String, byte[]> map = new HashMap<>();
					languageMap.put(langKey, map);
					Map<String, char[]> charmap = new HashMap<>();
					languageCharMap.put(langKey, charmap);
					String langName = entry.getValue().toString().trim();
					loadLangFromFile(map, charmap, langName);
				}
			} finally {
				in.close();
			}
		}
		// Registers the service with Platform even when no index file was found.
		Platform.setMapService(this);
	}

	/**
	 * Reads /lang/<langName>.properties into both maps, trimming keys and values; a missing file
	 * leaves the maps as they are, with no error. Only when langName equals zh_CN, ignoring case,
	 * does it also fill langCodeMap.
	 */
	private void loadLangFromFile(Map<String, byte[]> map , Map<String , char[]> charmap,
			String langName) throws UnsupportedEncodingException, IOException {
		InputStream languageIn = MemoryMapServiceImpl.class
				.getResourceAsStream("/lang/" + langName
						+ ".properties");		
		if (languageIn != null) {
			try {
				// Properties.load with a Reader reads the file as UTF-8 instead of the ISO-8859-1
				// used by the stream overload.
				InputStreamReader reader = new InputStreamReader(languageIn, UTF_8);
				Properties langProps = new Properties();
				langProps.load(reader);
				Set<Map.Entry<Object, Object>> langMap = langProps.entrySet();
				for (Map.Entry<Object, Object> entry : langMap) {
					map.put(entry.getKey().toString().trim(), entry.getValue()
							.toString().trim().getBytes(UTF_8));
					charmap.put(entry.getKey().toString().trim(), entry.getValue()
							.toString().trim().toCharArray());
					if(CHINA_LANG.equalsIgnoreCase(langName) && langCodeMap != null){
						langCodeMap.put(entry.getValue()
								.toString().trim(), entry.getKey().toString().trim());
					}
				}
			} finally {
				languageIn.close();
			}
		}
	}

	/**
	 * 在entityId下放入一个键值对
	 * 
	 * @param key
	 * @param value
	 * @param entityId
	 */
	@Override
	public synchronized void putValue(String key, String value, String entityId) {
		if (StringUtil.isEmpty(entityId)) {
			entityId = LOCAL_ENTITYID;
		}
		Map<String, byte[]> map = null;
		Map<String, char[]> charmap = null;
		// Creates the entity's byte and char maps on first use; the value is trimmed before
		// storing, and a null value throws NullPointerException at trim.
		if(languageMap.containsKey(entityId)){
			map = languageMap.get(entityId);
			charmap = languageCharMap.get(entityId);
		} else {
			map = new HashMap<String, byte[]>();
			languageMap.put(entityId, map);
			charmap = new HashMap<String, char[]>();
			languageCharMap.put(entityId, charmap);
		}
		try {
			map.put(key, value.trim().getBytes(UTF_8));
		} catch (UnsupportedEncodingException e) {
			logger.error("putValue - UnsupportedEncodingException :"+value.trim());
		}
		charmap.put(key, value.trim().toCharArray());
	}

	/**
	 * 在entityId下删除一个键值对
	 * 
	 * @param key
	 * @param entityId
	 */
	@Override
	public synchronized void delValue(String key, String entityId) {
		if (StringUtil.isEmpty(entityId)) {
			entityId = LOCAL_ENTITYID;
		}
		// Nothing happens when the entity has no map or the key is absent.
		if(languageMap.containsKey(entityId)){
			Map<String, byte[]> map = languageMap.get(entityId);
			Map<String, char[]> charmap = languageCharMap.get(entityId);
			if(map.containsKey(key)){
				map.remove(key);
			}if (charmap.containsKey(key)) {
				charmap.remove(key);
			}
		}
	}

	@Override
	public synchronized void reloadEntityMap(String entityId, Properties entityDics) {
		if (StringUtil.isEmpty(entityId)) {
			entityId = LOCAL_ENTITYID;
		}
		Map<String, byte[]> map = null;
		Map<String, char[]> charmap = null;
		// Existing maps are cleared in place, so all of the entity's old entries are dropped
		// before entityDics is copied in; a null entityDics leaves the entity with empty maps.
		if(languageMap.containsKey(entityId)){
			map = languageMap.get(entityId);
			map.clear();
		} else {
			map = new HashMap<String, byte[]>();
			languageMap.put(entityId, map);
		}
		if(languageCharMap.containsKey(entityId)){
			charmap = languageCharMap.get(entityId);
			charmap.clear();
		} else {
			charmap = new HashMap<String, char[]>();
			languageCharMap.put(entityId, charmap);
		}
		if(entityDics != null){
			Set<Map.Entry<Object, Object>> dics = entityDics.entrySet();
			for (Map.Entry<Object, Object> entry : dics) {
				try {
					map.put(entry.getKey().toString().trim(), entry.getValue()
							.toString().trim().getBytes(UTF_8));
				} catch (UnsupportedEncodingException e) {
					logger.error("putValue - UnsupportedEncodingException :"+entry.getValue().toString().trim());
				}
				charmap.put(entry.getKey().toString().trim(), entry.getValue()
						.toString().trim().toCharArray());
			}
		}
	}

	/*
	 * 重新加载某个language和shopKind的Map
	 */
	@Override
	public synchronized void reloadLanguageMap(String language, Integer shopKind) {
		// The map name doubles as the file name: language "en_US" with shop kind 2 reloads
		// /lang/en_US_2.properties into map "en_US_2". The language is used as given, without the
		// '-' to '_' step of the lookups.
		String mapName = language;
		if(shopKind != null && shopKind > 0){
			mapName = mapName +"_" +shopKind;
		}
		Map<String, byte[]> map = null;
		Map<String, char[]> charmap = null;
		if(languageMap.containsKey(mapName)){
			map = languageMap.get(mapName);
			map.clear();
		} else {
			map = new HashMap<String, byte[]>();
			languageMap.put(mapName, map);
		}
		if(languageCharMap.containsKey(mapName)){
			charmap = languageCharMap.get(mapName);
			charmap.clear();
		} else {
			charmap = new HashMap<String, char[]>();
			languageCharMap.put(mapName, charmap);
		}		
		// loadLangFromFile only adds to langCodeMap for zh_CN, so clearing it first keeps keys
		// removed from the file out of the reverse index.
		if(CHINA_LANG.equalsIgnoreCase(mapName) && langCodeMap != null){
			langCodeMap.clear();
		}
		// Read errors are logged, not thrown, to the caller.
		try {
			loadLangFromFile(map, charmap, mapName);
		} catch (UnsupportedEncodingException e) {
			logger.error("loadLangfromFile - UnsupportedEncodingException:"+mapName , e);
		} catch (IOException e) {
			logger.error("loadLangfromFile - IOException:"+mapName , e);
		}		
	}

	/**
	 * 返回entityId下的Map等同于加载这个Map
	 * 
	 * @param entityId
	 * @param language
	 * @param shopKind
	 * @return
	 */
	@Override
	public synchronized Map<String, String> rechieveEntityMap(String entityId,
			String language , Integer shopKind) {
		// Builds a new map of String values from the shop-kind map and then the entity map, so an
		// entity entry overwrites a shop-kind entry with the same key; base language texts are not
		// included.
		Map<String, String> entityMap = new HashMap<>();
		if (StringUtil.isEmpty(entityId)) {
			entityId = LOCAL_ENTITYID;
		}
		if(shopKind != null && shopKind > 0){
			String kindLanguage = language + "_" + shopKind;
			if(languageCharMap.containsKey(kindLanguage)){
				Map<String, char[]> map = languageCharMap.get(kindLanguage);
				Set<Map.Entry<String, char[]>> shopKindSet = map.entrySet();
				for (Entry<String, char[]> entry : shopKindSet) {
					entityMap.put(entry.getKey(), new String(entry.getValue()));
				}
			}
		}
		if(languageCharMap.containsKey(entityId)){
			Map<String, char[]> map = languageCharMap.get(entityId);
			Set<Map.Entry<String, char[]>> entitySet = map.entrySet();
			for (Entry<String, char[]> entry : entitySet) {
				entityMap.put(entry.getKey(), new String(entry.getValue()));
			}
		}
		return entityMap;
	}

	@Override
	public synchronized boolean mapExists(String mapName) {
		// An empty name is checked as the local entity map "0".
		if (StringUtil.isEmpty(mapName)) {
			mapName = LOCAL_ENTITYID;
		}
		if (languageMap != null) {
			return languageMap.containsKey(mapName);
		}
		return false;
	}
	@Override
	public synchronized Page<Lang> rechieveLangByPage(String entityId, String language, Integer shopKind, int offset, int pageSize) {
		// offset is a 1-based page number; values below 1 become 1, as does a pageSize below 1.
		offset = offset <=0 ? 1 : offset;
		pageSize = pageSize <= 0 ? 1 : pageSize;
		Page<Lang> page = new Page<Lang> ();
		page.setPageSize(pageSize);
		page.setShowPage(offset);
		// If the language map is missing, the page carries only its size and page number, with no
		// records or counts set.
		if(languageMap.containsKey(language)){
			Map<String, char[]> map = languageCharMap.get(language);
			Map<String, char[]> entityMap = null;
			Map<String, char[]> kindMap = null;
			if (StringUtil.isEmpty(entityId)) {
				entityId = LOCAL_ENTITYID;
			}
			if(languageCharMap.containsKey(entityId)){
				entityMap = languageCharMap.get(entityId);
			}
			if(shopKind != null && shopKind > 0){
				String kindLanguage = language + "_" + shopKind;
				if(languageCharMap.containsKey(kindLanguage)){
					kindMap = languageCharMap.get(kindLanguage);
				}
			}
			// Sorting by key gives a fixed page order, since HashMap iteration order is not
			// defined.
			List<Entry<String, char[]>> listMaps = new ArrayList<Entry<String , char[]>> (map.entrySet());
			Collections.sort(listMaps,new Comparator<Map.Entry<String, char[]>>() {  
		        @Override
				public int compare(Entry<String, char[]> o1, Entry<String, char[]> o2) {  
		            return o1.getKey().compareTo(o2.getKey());  
		        }  
		    });  
			List<Lang> langs = new ArrayList<Lang> ();
			// Page 2 of size 10 covers sorted indices 10 to 19, cut at the list end; a page past
			// the end yields an empty record list.
			for(int i=(offset-1) *pageSize;i<Math.min(listMaps.size() , offset * pageSize);i++ ){
				Entry<String, char[]> entry = listMaps.get(i);
				 String key = entry.getKey();
				 String originValue = new String(entry.getValue());
				 String value = new String(entry.getValue());
				 // The shown value prefers the entity override, then the shop-kind text, then the
				 // base text, which is also kept as originValue.
				 if(entityMap != null && entityMap.containsKey(key)){
					 value = new String(entityMap.get(key));
				 }else if(kindMap != null && kindMap.containsKey(key)){
					 value = new String (kindMap.get(key));
				 }
				 Lang lang = new Lang(key , value , originValue);
				 langs.add(lang);
			}			
			page.setRecordCount(listMaps.size());
			// Rounds up: 25 records with page size 10 give 3 pages, and 20 records give 2.
			if(page.getRecordCount() % pageSize == 0)
				page.setPageCount(listMaps.size() / pageSize );
			else 
				page.setPageCount(listMaps.size() / pageSize + 1);
			page.setRecords(langs);
		}
		return page;
	}

	/**
	 * Blank or null input comes back unchanged and is then used as a map name as is.
	 */
	private String processLanguage(String sourceLanguage) {
		if (StringUtils.isNotBlank(sourceLanguage)) {
			return sourceLanguage.replace('-', '_').trim();
		}
		return sourceLanguage;
	}
}
