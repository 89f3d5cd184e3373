package com.galvarel.app.base.common.data.bean;

/**
 * Where a text to inspect is published; sent with it, as the server judges each place by its rules.
 */
public enum InspectionType {
    MICROVIDEO_COMMENT
}
