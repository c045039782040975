package com.elnolin.eatery.db;

import org.springframework.beans.factory.BeanFactory;

/**
 * The container to store the BeanFactory reference.
 */
public final class BeanFactorySupport {
    /*
     * The bean factory.
     */
    private static BeanFactory beanFactory;
 
    /**
     * Get the bean factory.
     * @return the bean factory set previous.
     */
    public static BeanFactory getBeanFactory() {
        return beanFactory;
    }
 
    /**
     * set the beanFactory instance
     * @param beanFactory The reference to store.
     */
    static void setBeanFactory(final BeanFactory beanFactory) {
    	BeanFactorySupport.beanFactory = beanFactory;
    }
}
