/*
 * Holds a city name with two double coordinates.
 */
package com.ralneno.rentinga.model;

/**
 * 已开通城市
 */
public class MJOpeningTheCityModel {

    private String name;
    /**
     * Both coordinates default to 0.0, a real position, so an unset city cannot be told apart from
     * one set to 0, 0.
     */
    private double longtitude;
    private double latitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
