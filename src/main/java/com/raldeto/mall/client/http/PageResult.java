/*
 * Paged response holder: payload data plus the current page, page count, page size, start offsets
 * and total result count.
 */
package com.raldeto.mall.client.http;

public class PageResult<T>{
    public T data;
    public int currentPage;
    public int pageCount;
    public int pageSize;
    public int start;
    public int startOfPage;
    public int resultCount;
}
