package com.brabemex.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * One data entry of a home page module: a styled title and subtitle and the module's goods.
 */
public class HomePageModulesDataBean {

    private TitleBean title;
    private SubtitleBean subtitle;
    private int show_count_down;
    private List<NormGoodsBean> goods_list;

    public TitleBean getTitle() {
        return title;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * A text with its colours: text gradient (color_start, color_end) and background gradient
     * (bg_start, bg_end), each as "#RRGGBB"; an empty end means a single colour.
     */
    public static class TitleBean {
        private String text;
        private String color_start;
        private String color_end;
        private String bg_start;
        private String bg_end;

        public String getText() {
            return text;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getBg_end() {
            return bg_end;
        }
    }

    /**
     * Same fields as the title.
     */
    public static class SubtitleBean extends TitleBean {
    }

    /**
     * A goods item of a module. overdue: nonzero opens the goods detail on a tap.
     */
    public static class NormGoodsBean {
        private String id;
        private String title;
        private double price;
        private String pic;
        private int overdue;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }

        public int getOverdue() {
            return overdue;
        }
    }
}
