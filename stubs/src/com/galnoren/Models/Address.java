// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). A billing/customer address (only kept).
package com.galnoren.Models;

public class Address {
    public String country;
    public String streetLine1;
    public String streetLine2;
    public String city;
    public String provinceState;
    public String category;
    public String postalCode;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setStreetLine1(String streetLine1) {
        this.streetLine1 = streetLine1;
    }

    public void setStreetLine2(String streetLine2) {
        this.streetLine2 = streetLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvinceState(String provinceState) {
        this.provinceState = provinceState;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
