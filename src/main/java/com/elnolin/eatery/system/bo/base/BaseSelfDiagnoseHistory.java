/*
 * Concrete BaseDiff subclass that adds nothing except its own serialization version number.
 */
package com.elnolin.eatery.system.bo.base;

import com.elnolin.bo.BaseDiff;

public class BaseSelfDiagnoseHistory extends BaseDiff {

    private static final long serialVersionUID = 2333548000510575145L;

}
