/*
 * Holds the filters for paging through order history: a painter id, page and limit, a from and to
 * date, a name search and an order-count flag.
 */
package com.mivotor.app.painter.domain_library.request_model.home.order_history;

public class OrderHistoryRequestModel {

    private String painter_id = "";
    /**
     * Page and limit are strings, so the defaults of 1 and 2 are never checked or parsed here.
     */
    private String page = "1";
    private String limit = "2";
    private String ord_f_date = "";
    private String ord_t_date = "";
    private String name = "";
    /**
     * A boxed Boolean defaulting to true; unlike a primitive, it can be set to null.
     */
    private Boolean is_order_count =true;


    /**
     * The accessor names differ from the fields: getUserId and setUserId use painter_id, the date
     * accessors use ord_f_date and ord_t_date, and the search key uses name.
     */
    public String getUserId() {
        return painter_id;
    }

    public void setUserId(String user_id) {
        this.painter_id = user_id;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }


    public String getFrom_date() {
        return ord_f_date;
    }

    public void setFrom_date(String from_date) {
        this.ord_f_date = from_date;
    }

    public String getTo_date() {
        return ord_t_date;
    }

    public void setTo_date(String to_date) {
        this.ord_t_date = to_date;
    }

    public String getSearchKey() {
        return name;
    }

    public void setSearchKey(String searchKey) {
        this.name = searchKey;
    }


    public Boolean getIs_order_count() {
        return is_order_count;
    }

    public void setIs_order_count(Boolean is_order_count) {
        this.is_order_count = is_order_count;
    }
}
