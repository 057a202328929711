package jp.co.callalin.magi2;

/**
 * Holds no members, so no attribute IDs are defined here.
 */
public final class R$attr {
    }
