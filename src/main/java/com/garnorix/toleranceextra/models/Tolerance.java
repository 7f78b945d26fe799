package com.garnorix.toleranceextra.models;

/**
 * Holds one row of a tolerance table, with every value kept as the string read from the JSON
 * asset: the size range as "lower-upper" and the upper and lower deviations.
 */
public class Tolerance {

    private String dimension;
    private String max;
    private String min;

    public Tolerance() {
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
