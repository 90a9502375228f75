/*
 * Callback with no arguments that an implementer uses to load more items.
 */
package com.lg.aiims.libraries.tools;

public interface OnLoadMoreListener
{
    void onLoadMore();
}
