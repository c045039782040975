/*
 * Creates print data providers for a ChangeType by reflection on the class the type names, and
 * returns the type's provider class for callers that need the class itself.
 */
package com.elnolin.eatery.print.provider.impl;

import com.elnolin.eatery.print.impl.ChangeType;
import com.elnolin.eatery.print.provider.IDataProviderFactory;
import com.elnolin.eatery.print.provider.IPrintDataProvider;
import com.elnolin.eatery.print.vo.PrintVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认的工厂实现
 */
public class DefaultDataProviderFactory implements IDataProviderFactory {

    private static final Logger logger = LoggerFactory.getLogger(DefaultDataProviderFactory.class);


    @SuppressWarnings("unchecked")
    @Override
    public final IPrintDataProvider<? extends PrintVO> createProvider(ChangeType type) {
        // A type without a default provider yields null, as do failed instantiations below, so
        // callers must null-check.
        Class<?> providerType = type.getDefaultProvider();
        if (providerType == null) {
            return null;
        } else {
            try {
                // Needs an accessible no-argument constructor; instantiation and access failures
                // are logged and turned into null, other exceptions propagate.
                return (IPrintDataProvider<? extends PrintVO>) providerType
                        .newInstance();
            } catch (InstantiationException e) {
                logger.error(e.getMessage(), e);
            } catch (IllegalAccessException e) {
                logger.error(e.getMessage(), e);
            }

            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Class<IPrintDataProvider<? extends PrintVO>> getProviderClass(ChangeType type) {
        // Reads getProviderType, not getDefaultProvider, and casts through the raw Class without
        // checking that the result is a provider class.
        return (Class<IPrintDataProvider<? extends PrintVO>>) (Class) type.getProviderType();
    }

}
