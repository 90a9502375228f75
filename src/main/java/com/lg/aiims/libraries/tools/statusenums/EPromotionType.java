/*
 * Encodes the standard and image promotion types as integer codes 1 and 2, returned by getCode.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum EPromotionType {
    PROMOTION_TYPE_STANDARD(1),
    PROMOTION_TYPE_IMAGE(2);

    private final int code;

    EPromotionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
