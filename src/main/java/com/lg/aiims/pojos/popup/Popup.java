/*
 * Holds the content of one popup: title, message, image string, a category and a type, a modal
 * flag, and a list of LGPopupButton entries with a separate count. Fields are stored and returned
 * as given with no checks. LGPopupBuilder.setLGPopup takes an instance of this class.
 */
package com.lg.aiims.pojos.popup;

import java.util.List;

public class Popup {
    private String message;
    private String title;
    /**
     * Stored separately from buttons, and nothing ties it to buttons.size(); a caller that sets
     * three buttons must also set 3 here if the two should agree.
     */
    private int buttonCount;
    private List<LGPopupButton> buttons;
    private boolean alertModal;
    private LGPopupCategory category;
    private LGPopupType type;
    private String image;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getButtonCount() {
        return buttonCount;
    }

    public void setButtonCount(int buttonCount) {
        this.buttonCount = buttonCount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this Popup.
     */
    public List<LGPopupButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<LGPopupButton> buttons) {
        this.buttons = buttons;
    }

    public boolean isAlertModal() {
        return alertModal;
    }

    public void setAlertModal(boolean alertModal) {
        this.alertModal = alertModal;
    }

    public LGPopupCategory getCategory() {
        return category;
    }

    public void setCategory(LGPopupCategory category) {
        this.category = category;
    }

    public LGPopupType getType() {
        return type;
    }

    public void setType(LGPopupType type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // buttons is printed through the list's toString, which calls LGPopupButton.toString for
        // each entry.
        return "Popup{" +
                "message='" + message + '\'' +
                ", title='" + title + '\'' +
                ", buttonCount=" + buttonCount +
                ", buttons=" + buttons +
                ", alertModal=" + alertModal +
                ", category=" + category +
                ", type=" + type +
                ", image='" + image + '\'' +
                '}';
    }

}
