package com.brabemex.shoppingguide.model;

import java.util.List;

/**
 * One page of goods as the server answers it.
 */
public class GoodsPage {
    public List<NormGoodsBean> list;
}
