package com.sylevo.cp365.caibodata.exclution;

import com.sylevo.cp365.caibodata.BaseData;

/**
 * Answer of getOfferPrice / getOfferPrice_forOrderGh (an offer sent): code and message.
 */
public class OfferPrice extends BaseData {
}
