/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.sylevo.cp365.events;

public class OfferPriceRefreshEvent {
}
