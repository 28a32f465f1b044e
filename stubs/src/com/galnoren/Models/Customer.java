// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). The paying customer (only kept).
package com.galnoren.Models;

public class Customer {
    public String mobileNumber;
    public String email;
    public String givenNames;
    public String surname;
    public String phoneNumber;
    public String nationality;
    public String dateOfBirth;
    public String description;
    public Address[] addresses;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGivenNames(String givenNames) {
        this.givenNames = givenNames;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAddresses(Address[] addresses) {
        this.addresses = addresses;
    }
}
