/*
 * Two layout directions, vertical and horizontal, kept as plain constants with no extra data.
 */
package com.lg.aiims.libraries.model;

public enum Orientation {

    VERTICAL,
    HORIZONTAL

}
