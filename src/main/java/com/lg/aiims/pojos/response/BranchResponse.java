/*
 * Holds a link-click or session result parsed by Gson. Each field's @SerializedName gives the
 * exact JSON key, including the prefixed keys such as "~stage", "+click_timestamp" and
 * "$identity_id", so Java field names can change without touching parsing. A key missing from the
 * JSON leaves its field null, and the wrapper types (Integer, Boolean) keep that absence apart
 * from 0 or false. Callers read the parsed values through the getters, and toString puts every
 * field on one line.
 */
package com.lg.aiims.pojos.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchResponse {


     @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("~creation_source")
    @Expose
    private Integer creationSource;

    /**
     * This is Integer, not Long, so a JSON number outside int range makes Gson's parse fail with
     * an exception instead of truncating the value.
     */
    @SerializedName("+click_timestamp")
    @Expose
    private Integer clickTimestamp;

    @SerializedName("source")
    @Expose
    private String source;

    /**
     * The $ is a legal Java identifier character and carries into the accessor names
     * get$identityId and set$identityId.
     */
    @SerializedName("$identity_id")
    @Expose
    private String $identityId;

    @SerializedName("~stage")
    @Expose
    private String stage;

    @SerializedName("~feature")
    @Expose
    private String feature;

    /**
     * The field name is spelled differently from the key "referrer_code". Only the annotation
     * value decides which JSON key is read, so renaming the field does not change parsing.
     */
    @SerializedName("referrer_code")
    @Expose
    private String reffererCode;

    @SerializedName("referrer_id")
    @Expose
    private String reffererUserId;


    @SerializedName("+match_guaranteed")
    @Expose
    private Boolean matchGuaranteed;

    /**
     * The explicit null means an absent "~tags" key makes getTags return null, not an empty list.
     * Check for null before iterating.
     */
    @SerializedName("~tags")
    @Expose
    private List<String> tags = null;


    @SerializedName("+clicked_branch_link")
    @Expose
    private Boolean clickedBranchLink;


    @SerializedName("$one_time_use")
    @Expose
    private Boolean $oneTimeUse;

    @SerializedName("~id")
    @Expose
    private String id;

    /**
     * Two accessor pairs back onto this field: getIsFirstSession/setIsFirstSession and
     * getFirstSession/setFirstSession. Writing through either pair changes what both getters
     * return.
     */
    @SerializedName("+is_first_session")
    @Expose
    private Boolean isFirstSession;

    @SerializedName("~referring_link")
    @Expose
    private String referringLink;

    @SerializedName("~channel")
    @Expose
    private String channel;

    @SerializedName("voucherCode")
    @Expose
    private String voucherCode;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getCreationSource() {
        return creationSource;
    }

    public void setCreationSource(Integer creationSource) {
        this.creationSource = creationSource;
    }

    public Integer getClickTimestamp() {
        return clickTimestamp;
    }

    public void setClickTimestamp(Integer clickTimestamp) {
        this.clickTimestamp = clickTimestamp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String get$identityId() {
        return $identityId;
    }

    public void set$identityId(String $identityId) {
        this.$identityId = $identityId;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getReffererUserId() {
        return reffererUserId;
    }

    public void setReffererUserId(String reffererUserId) {
        this.reffererUserId = reffererUserId;
    }

    public Boolean getMatchGuaranteed() {
        return matchGuaranteed;
    }

    public void setMatchGuaranteed(Boolean matchGuaranteed) {
        this.matchGuaranteed = matchGuaranteed;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Boolean getClickedBranchLink() {
        return clickedBranchLink;
    }

    public void setClickedBranchLink(Boolean clickedBranchLink) {
        this.clickedBranchLink = clickedBranchLink;
    }

    public Boolean get$oneTimeUse() {
        return $oneTimeUse;
    }

    public void set$oneTimeUse(Boolean $oneTimeUse) {
        this.$oneTimeUse = $oneTimeUse;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getIsFirstSession() {
        return isFirstSession;
    }

    public void setIsFirstSession(Boolean isFirstSession) {
        this.isFirstSession = isFirstSession;
    }

    public String getReferringLink() {
        return referringLink;
    }

    public void setReferringLink(String referringLink) {
        this.referringLink = referringLink;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getReffererCode() {
        return reffererCode;
    }

    public void setReffererCode(String reffererCode) {
        this.reffererCode = reffererCode;
    }

    /**
     * Reads the same field as getIsFirstSession and returns the Boolean unchanged, so the result
     * is null when the key was absent.
     */
    public Boolean getFirstSession() {
        return isFirstSession;
    }

    public void setFirstSession(Boolean firstSession) {
        isFirstSession = firstSession;
    }


    @Override
    public String toString() {
        // Lists every field. String fields are wrapped in single quotes, so a null String prints
        // as 'null'. Numbers, flags and the tags list print unquoted, and a null list prints as
        // null.
        return "BranchResponse{" +
                "image='" + image + '\'' +
                ", creationSource=" + creationSource +
                ", clickTimestamp=" + clickTimestamp +
                ", source='" + source + '\'' +
                ", $identityId='" + $identityId + '\'' +
                ", stage='" + stage + '\'' +
                ", feature='" + feature + '\'' +
                ", reffererCode='" + reffererCode + '\'' +
                ", reffererUserId='" + reffererUserId + '\'' +
                ", matchGuaranteed=" + matchGuaranteed +
                ", tags=" + tags +
                ", clickedBranchLink=" + clickedBranchLink +
                ", $oneTimeUse=" + $oneTimeUse +
                ", id='" + id + '\'' +
                ", isFirstSession=" + isFirstSession +
                ", referringLink='" + referringLink + '\'' +
                ", channel='" + channel + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                '}';
    }
}
