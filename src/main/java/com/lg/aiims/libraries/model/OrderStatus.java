/*
 * Three order states with no attached codes, so their declaration order fixes the ordinal values.
 */
package com.lg.aiims.libraries.model;

public enum  OrderStatus {

    COMPLETED,
    ACTIVE,
    INACTIVE

}
