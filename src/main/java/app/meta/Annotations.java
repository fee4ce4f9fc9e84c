/*
 * Holds marker annotations; Marked has no @Retention, so the default CLASS retention hides it from
 * runtime reflection.
 */
package app.meta;

import java.lang.annotation.Documented;

/**
 * Marker annotations of the library.
 */
public final class Annotations {

    private Annotations() {
    }

    /**
     * Marks a class as part of the library's public surface.
     */
    @Documented
    public @interface Marked {
    }
}
