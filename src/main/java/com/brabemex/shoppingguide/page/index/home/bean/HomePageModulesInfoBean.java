/*
 * Carries the layout and display settings of one home-page module as plain fields that are read
 * and written only through getter and setter pairs. It holds no logic: each setter stores its
 * value as given, and each getter returns it unchanged. It is held as module_info inside
 * HomePageModulesListBean. Until a setter is called, the int fields read as 0 and the text fields
 * read as empty strings, not null.
 */
package com.brabemex.shoppingguide.page.index.home.bean;

public class HomePageModulesInfoBean {

    /**
     * after_close, btn_interval and close_btn have no initializer, but as int fields they still
     * start at 0 like the others.
     */
    private int after_close;
    /**
     * Text fields start as empty strings, so their getters return empty text rather than null
     * until set. The setters accept null as it is, so setBg_color(null) makes getBg_color() return
     * null.
     */
    private String bg_color = "";
    private String bg_image = "";
    private int btn_interval;
    private int close_btn;
    private String logo = "";
    /**
     * The four margin and four padding values are stored as given. Nothing here clamps negative
     * values or checks them against module_width or module_height.
     */
    private int margin_bottom = 0;
    private int margin_left = 0;
    private int margin_right = 0;
    private int margin_top = 0;
    /**
     * module_width and module_height are kept apart from width_unit, and no scaling happens in
     * this class, so any conversion is up to the code that reads them.
     */
    private int module_height = 0;
    private int module_width = 0;
    private int padding_bottom = 0;
    private int padding_left = 0;
    private int padding_right = 0;
    private int padding_top = 0;
    private int row_quantity = 0;
    private String subtitle = "";
    private String title = "";
    /**
     * title_visible is an int rather than a boolean, so readers compare it with a number; it reads
     * 0 until set.
     */
    private int title_visible = 0;
    private int width_unit = 0;

    public int getAfter_close() {
        return after_close;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
