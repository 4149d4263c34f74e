package com.lorvevel.memebuttons.nice;

/**
 * Interface for showing and hiding ads
 */

public interface AdManager {
    /**
     * Implementations may be called off the UI thread; AdmobManager forwards both calls to a
     * handler.
     */
    public void show();
    public void hide();
}
