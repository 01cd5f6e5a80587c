package app.ads;

import com.zentelin.focus.R;

public final class AdResourceHolder {

    /**
     * Holds a single resource ID, so only index 0 exists.
     */
    public static final int[] layoutIds = {2130903250};

    /**
     * The one-attr styleable CircleImageView reads; index 0 is its drawable.
     */
    public static final int[] CircleImageView = R.styleable.CircleImageView;
}
