package com.jalsavo.tamilnetsetqa;

/**
 * {@link Manifest} class holds the application's own permission names
 */
public final class Manifest {
    public static final class permission {
        /**
         * The value begins with the app's package name, so a package rename must change it too.
         */
        public static final String C2D_MESSAGE="com.jalsavo.tamilnetsetqa.permission.C2D_MESSAGE";
    }
}
