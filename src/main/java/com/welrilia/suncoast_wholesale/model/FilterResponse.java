/*
 * Wraps one list of Filter entries, exposed through getResult with no setter.
 */
package com.welrilia.suncoast_wholesale.model;

import java.util.List;

public class FilterResponse {
    private List<Filter> result;

    public List<Filter> getResult() {
        return result;
    }
}
