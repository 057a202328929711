/*
 * Exposes one permission-name string constant, referenced as Manifest.permission.C2D_MESSAGE.
 */
package jp.co.callalin.magi2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=".permission.C2D_MESSAGE";
    }
}
