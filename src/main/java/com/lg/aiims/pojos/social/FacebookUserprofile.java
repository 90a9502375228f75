/*
 * Carries the profile values read at Facebook login. The snake_case fields follow the Graph
 * response keys, while facebookImage is a separate camelCase field for the picture. id and name
 * can be set but have no getters, so only the other six values can be read back from this object.
 */
package com.lg.aiims.pojos.social;

/**
 * The fields read from the Facebook Graph "me" request at login.
 */
public class FacebookUserprofile {

    private String id;
    private String name;
    private String first_name;
    private String last_name;
    private String email;
    private String gender;
    /**
     * The test helpers register Facebook users with this value as their social login id, and a
     * sign-in carrying the seeded value for user 2 resolves to that user.
     */
    private String token_for_business;
    private String facebookImage;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getToken_for_business() {
        return token_for_business;
    }

    public void setToken_for_business(String token_for_business) {
        this.token_for_business = token_for_business;
    }

    public String getFacebookImage() {
        return facebookImage;
    }

    public void setFacebookImage(String facebookImage) {
        this.facebookImage = facebookImage;
    }
}
