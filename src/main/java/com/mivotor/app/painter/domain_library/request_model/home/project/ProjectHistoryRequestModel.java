/*
 * Holds the filters for paging through project history: a user id, page and limit, a date range
 * and a site name search.
 */
package com.mivotor.app.painter.domain_library.request_model.home.project;

public class ProjectHistoryRequestModel {

    private String user_id = "";
    private String page = "1";
    /**
     * Kept as a string; the default page size of 30 is never parsed or checked.
     */
    private String limit = "30";
    /**
     * Read and written through getFrom_date and getTo_date, whose names differ from these fields.
     */
    private String pro_f_date = "";
    private String pro_t_date = "";
    /**
     * getSearchKey and setSearchKey read and write this field.
     */
    private String site_name = "";


    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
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
        return pro_f_date;
    }

    public void setFrom_date(String from_date) {
        this.pro_f_date = from_date;
    }

    public String getTo_date() {
        return pro_t_date;
    }

    public void setTo_date(String to_date) {
        this.pro_t_date = to_date;
    }

    public String getSearchKey() {
        return site_name;
    }

    public void setSearchKey(String searchKey) {
        this.site_name = searchKey;
    }

}
