package com.lg.aiims.pojos.response.transaction;

/**
 * Position of a cash transaction page; pageNumber is 0-based.
 */
public class Pageable {
    /**
     * 0-based: with totalPages 3 the pages run 0, 1, 2, so the page shown to a person is
     * pageNumber + 1.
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
