/*
 * Pairs the base raw-logo link with two display names, the raw material's and the logo's, which
 * are set and read directly.
 */
package com.elnolin.raw.bo;

import com.elnolin.raw.bo.base.BaseRawLogo;

public class RawLogo extends BaseRawLogo {
    private static final long serialVersionUID = 1L;

    // 原料名称
    private String rawName;
    // Logo名称
    private String logoName;

    /**
     * Plain accessors; a null name is stored and returned unchanged.
     */
    public String getRawName() {
        return rawName;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

}
