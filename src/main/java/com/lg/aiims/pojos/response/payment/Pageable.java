package com.lg.aiims.pojos.response.payment;

/**
 * Position of a payment page; pageNumber is 0-based.
 */
public class Pageable {
    /**
     * The first page is 0; page 3 of a list has pageNumber 2.
     */
    private int pageNumber;

    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public String toString() {
        return "Pageable{" +
                "pageNumber=" + pageNumber +
                '}';
    }
}
