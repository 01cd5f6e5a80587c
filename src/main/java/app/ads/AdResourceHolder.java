package app.ads;

public final class AdResourceHolder {

    /**
     * Holds a single resource ID, so only index 0 exists.
     */
    public static final int[] layoutIds = {2130903250};
}
