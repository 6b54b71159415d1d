/*
 * Holds two dimension ids as int constants for this package: a padding and the recommendations
 * translation.
 */
package app.tv;

/**
 * Dimension resources. Each field copies the R.dimen field with the same name.
 */
public final class DimenIds {

    public static final int material_medium_padding = R.dimen.material_medium_padding;

    public static final int video_recommendations_translation = R.dimen.video_recommendations_translation;
}
