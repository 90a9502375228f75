/*
 * Describes one language record: ids, name, image, description, font name and three display
 * switches. Each has a plain get/set pair, and toString prints all nine fields in declaration
 * order.
 */
package com.lg.aiims.pojos.response.common;

public class LglanguageonlyEntity {
    private int languageId;
    /**
     * stateId is a boxed Integer while languageId is an int, so stateId can be null and then
     * prints as stateId=null. Unboxing it, as in int s = getStateId(), throws NullPointerException
     * when it is null.
     */
    private Integer stateId;
    private String name;
    private String imageUrl;
    private String description;
    /**
     * fontName is stored as given; the class does not load or check any font.
     */
    private String fontName;
    /**
     * The three show flags are ints, not booleans, so they can hold any integer. No range such as
     * 0 or 1 is enforced here, so callers must agree on which values mean on and off.
     */
    private int showFillInTheBlanks;
    private int showBlackBoard;
    private int showRegionalKeyboard;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getShowFillInTheBlanks() {
        return showFillInTheBlanks;
    }

    public void setShowFillInTheBlanks(int showFillInTheBlanks) {
        this.showFillInTheBlanks = showFillInTheBlanks;
    }

    public int getShowBlackBoard() {
        return showBlackBoard;
    }

    public void setShowBlackBoard(int showBlackBoard) {
        this.showBlackBoard = showBlackBoard;
    }

    public int getShowRegionalKeyboard() {
        return showRegionalKeyboard;
    }

    public void setShowRegionalKeyboard(int showRegionalKeyboard) {
        this.showRegionalKeyboard = showRegionalKeyboard;
    }

    @Override
    public String toString() {
        // Strings are quoted, so a null name prints as name='null'.
        return "LglanguageonlyEntity{" +
                "languageId=" + languageId +
                ", stateId=" + stateId +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", description='" + description + '\'' +
                ", fontName='" + fontName + '\'' +
                ", showFillInTheBlanks=" + showFillInTheBlanks +
                ", showBlackBoard=" + showBlackBoard +
                ", showRegionalKeyboard=" + showRegionalKeyboard +
                '}';
    }
}
