package com.bralefen.selnonia.features.core.billing.domain.model

/** A store product with its price already formatted for display. */
data class ProductDetails(val productId: String, val price: String)
