/*
 * Wraps one Product, exposed through getProduct with no setter.
 */
package com.welrilia.suncoast_wholesale.model;

public class ProductDetail {
    private Product product;

    public Product getProduct() {
        return product;
    }
}
