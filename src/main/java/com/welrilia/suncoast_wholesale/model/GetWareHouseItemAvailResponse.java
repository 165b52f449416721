/*
 * Reply whose Warehouse list sits inside a nested Result, read as getResult().getWarehouses(),
 * next to a top-level message; neither class has setters.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class GetWareHouseItemAvailResponse {
    private Result result;
    private String message;

    public Result getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class Result {
        private List<Warehouse> warehouses;

        public List<Warehouse> getWarehouses() {
            return warehouses;
        }
    }
}
