package com.elnolin.eatery.db;

/**
 * the service to determine the operated data source
 */
public interface DatasourceDetermineService {
    /**
     *@return the identifier for the data source need operated.
     */
    Object getDetermineCurrentLookupKey();
 
    /**
     * set the identifier for data source need operated.
     * @param key the identifier
     */
    void setDetermineCurrentLookupKey(Object key);
}
