/*
 * Models a paged response: status, server_time, page, size, total and cac_id sit at the top level,
 * and data wraps a list of time and coupon_num pairs. The classes only store and return values
 * through getters and setters. Fields that are never set stay at 0 or null.
 */
package com.brabemex.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private DataBean data;
    private String cac_id;
    private int total;
    private int page;
    private int size;
    private long server_time;
    private int status;


    /**
     * DataBean and TotalSavingBean are static nested classes, so each can be created on its own
     * without an enclosing ResponseGetCouponTimes instance.
     */
    public static class DataBean {

        /**
         * This list is null until setTotal_saving is called, so code that walks it has to allow
         * for that.
         */
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            /**
             * Both values are longs, so they can hold values beyond the int range used by page,
             * size and total.
             */
            private long time;
            private long coupon_num;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
