/*
 * Stores and reads plain strings, Hessian-serialized objects and string hashes in Redis, each
 * write with an expiry. Every operation borrows a Jedis connection from the pool that
 * RedisPool.getPool gives for the configured ip and port, runs its commands, and hands the
 * connection back in its finally block. When a call throws, the connection goes back as broken and
 * the exception is only logged. Writes then fail without telling the caller, and reads return
 * null. Write overloads that take no expiry use a one-day default.
 */
package com.elnolin.eatery.redis;

import com.twodfire.util.HessianUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * redis服务类
 * 
 * 
 */
public class RedisService {

    private static final Logger logger=LoggerFactory.getLogger(RedisService.class);
    
    /**
     * 24*60*60 = 86400 seconds, or one day. The setObject, set and hmset overloads without an
     * expiry argument use it.
     */
    private static final int DEFAULT_EXPIRE_SECOND=24*60*60;
    
    /**
     * Set this together with port before any Redis call, since every operation passes getIp and
     * getPort to RedisPool.getPool.
     */
    private String ip;
    
    private int port;
    

    /**
     * Returns a healthy connection to its pool. A null jedis is skipped, which is how the catch
     * blocks mark a connection already returned as broken.
     */
    public void returnResource(JedisPool pool,Jedis jedis){
        if (jedis!= null) {
            pool.returnResourceObject(jedis);
        }

    }
    
    public void setObject(String key,Object value){
        setObject(key, value, DEFAULT_EXPIRE_SECOND);
    }
    
    /**
     * 保存一个对象
     * 
     * @param key
     * @param value
     * @param expireSecond 过期时间（秒）
     */
    public void setObject(String key,Object value,int expireSecond){
        // A null value returns at once, so no key is written and no expiry is set.
        if(null==value){
            return ;
        }

        JedisPool pool=null;
        Jedis jedis = null;
        try {
            pool=RedisPool.getPool(getIp(), getPort());
            jedis = pool.getResource();
            // The key bytes come from String.getBytes in the platform default charset and the
            // value is Hessian bytes, so read it back with getObjet rather than get.
            jedis.set(key.getBytes(), HessianUtil.serialize(value));
            // This must follow set, because a plain SET clears any earlier TTL on the key.
            jedis.expire(key.getBytes(), expireSecond);
            
        } catch (Exception e) {
            pool.returnBrokenResource(jedis);
            // Nulling jedis keeps the finally block from returning the same connection to the pool
            // a second time.
            jedis = null;
            e.printStackTrace();
            logger.error(e.getMessage());
        } finally {
            returnResource(pool, jedis);
        }
    }
    
    public Object getObjet(String key){
        
        Object obj=null;
        JedisPool pool=null;
        Jedis jedis = null;
        try {
            pool=RedisPool.getPool(getIp(), getPort());
            jedis = pool.getResource();
            byte[] value=jedis.get(key.getBytes());
            // A missing key gives null from Jedis. Returning here still runs the finally block, so
            // the connection goes back to the pool.
            if(null == value){
               return null;
            }
            obj=HessianUtil.deserialize(value);
            
        } catch (Exception e) {
            pool.returnBrokenResource(jedis);
            jedis = null;
            logger.error(e.getMessage());
        } finally {
            returnResource(pool, jedis);
        }
        // Null covers a missing key as well as any connection or deserialization failure caught
        // above.
        return obj;
    }

    
    public void set(String key,String value){
        set(key, value, DEFAULT_EXPIRE_SECOND);
    }
    
    /**
     * 保存一个字符串
     * 
     * @param key
     * @param value
     * @param expireSecond 过期时间（秒）
     */
    public void set(String key,String value,int expireSecond){
        JedisPool pool=null;
        Jedis jedis = null;
        try {
            pool=RedisPool.getPool(getIp(), getPort());
            jedis = pool.getResource();
            jedis.set(key, value);
            jedis.expire(key, expireSecond);
            
        } catch (Exception e) {
            pool.returnBrokenResource(jedis);
            jedis = null;
            logger.error(e.getMessage());
        } finally {
            returnResource(pool, jedis);
        }
    }
    
    /**
     * 返回一个字符串
     * 
     * @param key
     * @return
     */
    public String get(String key){
        String value=null;
        JedisPool pool=null;
        Jedis jedis = null;
        try {
            pool=RedisPool.getPool(getIp(), getPort());
            jedis = pool.getResource();
            // Null when the key does not exist, or when the catch below ran.
            value=jedis.get(key);
            
        } catch (Exception e) {
            pool.returnBrokenResource(jedis);
            jedis = null;
            logger.error(e.getMessage());
        } finally {
            returnResource(pool, jedis);
        }
        return value;
    }
    
    /**
     * 
     * 获取一个map
     * 
     * @param key
     * @return
     */
    public Map<String, String> hgetAll(String key){
        Map<String,String> value=null;
        JedisPool pool=null;
        Jedis jedis = null;
        try {
            pool=RedisPool.getPool(getIp(), getPort());
            jedis = pool.getResource();
            // value stays null only if an exception was caught.
            value=jedis.hgetAll(key);
            
        } catch (Exception e) {
            pool.returnBrokenResource(jedis);
            jedis = null;
            logger.error(e.getMessage());
        } finally {
            returnResource(pool, jedis);
        }
        return value;
    }
    
    /**
     * 
     * 保存一个map
     * 
     * @param key
     * @param hash
     * @param expireSecond 过期时间（秒）
     */
    public void hmset(String key,Map<String, String> hash,int expireSecond){
        JedisPool pool=null;
        Jedis jedis = null;
        try {
            pool=RedisPool.getPool(getIp(), getPort());
            jedis = pool.getResource();
            jedis.hmset(key, hash);
            // The expiry applies to the whole hash key, so every field stored under it expires
            // together.
            jedis.expire(key, expireSecond);
            
        } catch (Exception e) {
            pool.returnBrokenResource(jedis);
            jedis = null;
            logger.error(e.getMessage());
        } finally {
            returnResource(pool, jedis);
        }
    }
    
    public void hmset(String key,Map<String, String> hash){
        // Uses the one-day DEFAULT_EXPIRE_SECOND.
        hmset(key, hash, DEFAULT_EXPIRE_SECOND);
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

}
