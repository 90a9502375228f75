// Stand-in for Google Play services' Plus Person: the profile of the signed-in Google user
// (built from the account set with Plus.setTestAccount).
package com.google.android.gms.plus.model.people;

public class Person {

    private final String id;
    private final Name name;
    private final Image image;

    public Person(String id, String givenName, String familyName, String imageUrl) {
        this.id = id;
        this.name = new Name(givenName, familyName);
        this.image = new Image(imageUrl);
    }

    public String getId() {
        return id;
    }

    public Name getName() {
        return name;
    }

    public Image getImage() {
        return image;
    }

    /** A test account carries no gender. */
    public boolean hasGender() {
        return false;
    }

    /** Only meaningful when hasGender() is true, which it never is for a test account. */
    public int getGender() {
        // 0 is Person.Gender.MALE in Play services, so a caller that skips hasGender() reads male.
        return 0;
    }

    public static class Name {

        private final String givenName;
        private final String familyName;

        Name(String givenName, String familyName) {
            this.givenName = givenName;
            this.familyName = familyName;
        }

        public String getGivenName() {
            return givenName;
        }

        public String getFamilyName() {
            return familyName;
        }
    }

    public static class Image {

        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
