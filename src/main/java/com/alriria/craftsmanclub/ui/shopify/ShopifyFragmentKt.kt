/*
 * Top-level constant. The JvmName annotation names the Java class that holds it ShopifyFragmentKt.
 */
@file:JvmName("ShopifyFragmentKt")

package com.alriria.craftsmanclub.ui.shopify

const val CRAFTSMAN_PREFIX_STORE = "craftsman.com"
