/*
 * Plain holder for a location: two double coordinates and three text fields, each read and
 * replaced through its own getter and setter with no checks or conversion.
 */
package com.lg.aiims.pojos;

/**
 * Last known device location, kept as JSON in the "CurrentLocation" preference and sent at sign-up.
 */
public class LGLocation {

    /**
     * Both coordinates default to 0.0, so an unset location reads as the point 0,0 rather than as
     * missing.
     */
    private double latitude;
    private double longitude;
    private String location;
    private String state;
    private String countryCode;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
