package com.brabevel.core.widget;

/**
 * An interface to be implemented by all classes which want to have a 'checked'
 * and 'unchecked' state, for example compound buttons.
 */
public interface YYCheckable {
    /**
     * <p>
     * Changes the 'checked' state of the Checkable (compound-button)
     * </p>
     *
     * @param newIsChecked
     *            the new 'checked' state
     * @param isAnimation
     *            whether to animate the state change
     */
    public void setChecked(boolean newIsChecked, boolean isAnimation);
}
