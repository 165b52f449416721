/*
 * Reply carrying a list of ProductCategory entries and a message, both exposed through getters
 * only.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class ProductCategoriesReponse {
    private List<ProductCategory> result;
    private String message;

    public List<ProductCategory> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
