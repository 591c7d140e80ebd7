/*
 * Pairs a list of goods with a saving total held as a long. Both are only stored and returned, and
 * the list stays null until setList is called.
 */
package com.brabemex.shoppingguide.page.index.home.bean;

import com.brabemex.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
