/*
 * Publishes a single int through a static field that is set during class initialization.
 */
package app.ui.resources;

public final class ResourceIdHolder {

    public static final int themeResourceId;

    static {
        themeResourceId = 2131689474;
    }

}
