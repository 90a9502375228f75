package com.lg.aiims.pojos.response.transaction;

import java.util.Arrays;

/**
 * A page of cash transactions (Spring Data page shape). pageable.pageNumber is 0-based; last is true
 * on the final page.
 */
public class Data {
    /**
     * Null when the page carries no content array. An empty page gives a zero-length array
     * instead.
     */
    private CashTransactionContent[] content;
    private boolean last;
    private int size;
    private int totalPages;
    private Pageable pageable;

    public CashTransactionContent[] getContent() {
        return content;
    }

    /**
     * Named getLast rather than isLast. On the final page it is true even when content is empty.
     */
    public boolean getLast() {
        return last;
    }

    public int getSize() {
        return size;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public Pageable getPageable() {
        return pageable;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each item's toString, and "null" when content is absent.
        return "Data{" +
                "content=" + Arrays.toString(content) +
                ", last=" + last +
                ", size=" + size +
                ", totalPages=" + totalPages +
                ", pageable=" + pageable +
                '}';
    }
}
