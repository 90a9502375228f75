/*
 * Setter-only request body for identity, device and location details. Values go in through the
 * setters and nothing in this class reads them back, so any reader must use the fields themselves.
 */
package com.lg.aiims.pojos.request;

/**
 * Body of the check-user call made after a social login.
 */
public class CheckUserRequest {

    private String socialLoginId;
    private String loginType;
    private String emailId;
    private String fName;
    private String lName;
    private String profileImage;
    /**
     * Device fields mix underscore names (device_platform, device_uuid) with camel case
     * (deviceToken). They are kept as written because, with no getters, the fields themselves are
     * the only handle on these values.
     */
    private String device_platform;
    private String device_uuid;
    private String deviceToken;
    private String device_model;
    private String device_name;
    private String device_version;
    /**
     * Coordinates are strings here, unlike the doubles in LGLocation, so a caller must convert
     * 12.5 to "12.5" itself; no format is checked.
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

    /**
     * setfName keeps the lower-case f of the field name fName.
     */
    public void setfName(String fName) {
        this.fName = fName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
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

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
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
