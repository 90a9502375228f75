/*
 * Setter-only request body for a new account: identity and name, optional voucher, device details,
 * app version, place and coordinates. All are held as strings with no checks and are never read
 * back by this class.
 */
package com.lg.aiims.pojos.request;

/**
 * Body of the register call for a new social-login user.
 */
public class SignUpRequest {

    private String socialLoginId;
    private String loginType;
    private String emailId;
    private String password;
    /**
     * setfName and setlName keep the lower-case f and l of the field names fName and lName.
     */
    private String fName;
    private String lName;
    private String gender;
    private String profileImage;
    /**
     * redeemVoucher stays null when no voucher is entered; nothing here checks its format.
     */
    private String redeemVoucher;
    /**
     * Unlike CheckUserRequest, this body has appVersion but no device_version; the device_ fields
     * keep their underscore names as written.
     */
    private String device_platform;
    private String device_uuid;
    private String deviceToken;
    private String device_model;
    private String device_name;
    private String appVersion;
    /**
     * Place is split into country, state, city and location strings. LGLocation has countryCode,
     * state and location but no city, so city must come from elsewhere when copying between them.
     */
    private String country;
    private String state;
    private String city;
    private String location;
    /**
     * latitude and longitude are strings, so LGLocation's doubles must be turned into text before
     * setting them.
     */
    private String latitude;
    private String longitude;
    private String appSource;

    public void setSocialLoginId(String socialLoginId) {
        this.socialLoginId = socialLoginId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRedeemVoucher(String redeemVoucher) {
        this.redeemVoucher = redeemVoucher;
    }

    public void setDevice_platform(String device_platform) {
        this.device_platform = device_platform;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }
}
