/*
 * Extends BaseBrand with a serialVersionUID and a no-argument constructor that only calls the base
 * constructor.
 */
package com.elnolin.eatery.security.bo;

import com.elnolin.eatery.security.bo.base.BaseBrand;

public class Brand extends BaseBrand{/*Generated:zm*/

    private static final long serialVersionUID = 1L;

    public Brand() {
        super();
    }//end Constructor

}//end class
