/*
 * Callback that receives one string each time a network change is reported.
 */
package com.lg.aiims.libraries.tools;

public interface OnNetworkChangeListener
{
    void onChange(String str);
}
