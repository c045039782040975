/*
 * Adds only a serialization version id to its base entity type.
 */
package com.elnolin.pda.bo;

import com.elnolin.pda.bo.base.BasePdaSyncHistory;

/**
 * PDA同步历史
 */
public class PdaSyncHistory extends BasePdaSyncHistory {
	private static final long serialVersionUID = 1L;
}
