/*
 * Declares nothing beyond a serialization version id on its base type.
 */
package com.elnolin.pda.bo;

import com.elnolin.pda.bo.base.BasePdaInfo;

/**
 * PDA信息
 */
public class PdaInfo extends BasePdaInfo {
	private static final long serialVersionUID = 1L;
}
