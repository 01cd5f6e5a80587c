/*
 * Holds a single-element int array constant as a static field.
 */
package app.ui;

public final class WheelStyleable {
    public static final int[] ATTRS = { 2130903515 };

}
