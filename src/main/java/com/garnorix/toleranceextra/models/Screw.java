/*
 * Mutable record for one row of a screw table. Every value is kept as a string exactly as read.
 * Instances are built either empty and filled through setters, as FileHandler.getScrew does, or
 * through the six-argument constructor.
 */
package com.garnorix.toleranceextra.models;

public class Screw {

    private String size;
    private String holeFine;
    private String holeMidle;
    private String counterboreDiameter;
    /**
     * Holds a second counterbore diameter. Of the FileHandler.getScrew cases, only the "DIN 963"
     * case fills it. The constructor below never sets it, so it stays null unless
     * setCounterboreDiameterM is called.
     */
    private String counterboreDiameterM;
    private String deepNormal;
    private String deepLong;

    /**
     * Leaves every field null until the matching setters run.
     */
    public Screw() {
    }

    /**
     * Arguments are positional strings in the order size, fine hole, middle hole, counterbore
     * diameter, normal depth and long depth. Mixing up two of them compiles silently.
     */
    public Screw(String size, String holeFine, String holeMidle, String counterboreDiameter, String deepNormal, String deepLong) {
        this.size = size;
        this.holeFine = holeFine;
        this.holeMidle = holeMidle;
        this.counterboreDiameter = counterboreDiameter;
        this.deepNormal = deepNormal;
        this.deepLong = deepLong;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getHoleFine() {
        return holeFine;
    }

    public void setHoleFine(String holeFine) {
        this.holeFine = holeFine;
    }

    public String getHoleMidle() {
        return holeMidle;
    }

    public void setHoleMidle(String holeMidle) {
        this.holeMidle = holeMidle;
    }

    public String getCounterboreDiameter() {
        return counterboreDiameter;
    }

    public void setCounterboreDiameter(String counterboreDiameter) {
        this.counterboreDiameter = counterboreDiameter;
    }

    public String getCounterboreDiameterM() {
        return counterboreDiameterM;
    }

    public void setCounterboreDiameterM(String counterboreDiameterM) {
        this.counterboreDiameterM = counterboreDiameterM;
    }

    public String getDeepNormal() {
        return deepNormal;
    }

    public void setDeepNormal(String deepNormal) {
        this.deepNormal = deepNormal;
    }

    public String getDeepLong() {
        return deepLong;
    }

    public void setDeepLong(String deepLong) {
        this.deepLong = deepLong;
    }
}
