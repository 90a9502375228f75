/*
 * Describes one popup button: its label text plus an action URI, an HTTP method name string and a
 * request object, none of them validated here.
 */
package com.lg.aiims.pojos.popup;

public class LGPopupButton {

    private String text;
    private String actionURI;
    private String actionHttpMethod;
    /**
     * Public and also exposed through a getter and setter, so it can be written either way; typed
     * Object so a request of any shape fits.
     */
    public Object actionRequest;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getActionURI() {
        return actionURI;
    }

    public void setActionURI(String actionURI) {
        this.actionURI = actionURI;
    }

    public String getActionHttpMethod() {
        return actionHttpMethod;
    }

    public void setActionHttpMethod(String actionHttpMethod) {
        this.actionHttpMethod = actionHttpMethod;
    }

    public Object getActionRequest() {
        return actionRequest;
    }

    public void setActionRequest(Object actionRequest) {
        this.actionRequest = actionRequest;
    }

    @Override
    public String toString() {
        // actionRequest is printed through its own toString inside quotes, so a null one shows as
        // 'null'.
        return "LGPopupButton{" +
                "text='" + text + '\'' +
                ", actionURI='" + actionURI + '\'' +
                ", actionHttpMethod='" + actionHttpMethod + '\'' +
                ", actionRequest='" + actionRequest + '\'' +
                '}';
    }
}
