package c.f.b.k;

import android.net.Uri;

/**
 * Stand-in for the Firebase user (sign-in is not rebuilt): x() the uid, r() the name, u() the photo.
 */
public class o {
    public final String uid, name, picture;

    public o(String uid, String name, String picture) {
        this.uid = uid;
        this.name = name;
        this.picture = picture;
    }

    public String x() {
        return uid;
    }

    public String r() {
        return name;
    }

    public Uri u() {
        return picture == null ? null : Uri.parse(picture);
    }
}
