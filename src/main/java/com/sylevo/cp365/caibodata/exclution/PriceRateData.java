package com.sylevo.cp365.caibodata.exclution;

import com.sylevo.cp365.caibodata.BaseData;

/**
 * Answer of getPriceRate: the platform rate and what an offer comes to.
 */
public class PriceRateData extends BaseData {
    private float tcblNum;
    private String offerPrice;
    private String offerPriceNum;
    private String techServiceFee;

    public float getTcblNum() {
        return tcblNum;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getOfferPriceNum() {
        return offerPriceNum;
    }

    public String getTechServiceFee() {
        return techServiceFee;
    }
}
