/*
 * Describes one home-page module by its name and type, the list of data beans it shows, and its
 * layout settings held in a HomePageModulesInfoBean.
 */
package com.brabemex.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {

    private String module_name;
    private String module_type;

    /**
     * module_data and module_info stay null until set. The setter keeps the given list by
     * reference, so later changes to that list show through getModule_data.
     */
    private List<HomePageModulesDataBean> module_data;

    private HomePageModulesInfoBean module_info;

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
