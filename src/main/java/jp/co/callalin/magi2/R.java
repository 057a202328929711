package jp.co.callalin.magi2;

public final class R {
}
