package jp.co.callalin.magi2;

/**
 * Holds no members; the permission constants sit in Manifest$permission.
 */
public final class Manifest {
}
