/*
 * Maps each VideoAction constant's ordinal to a small case number, filled once in the static
 * initializer.
 */
package app.video.controller;

import app.video.action.VideoAction;

// Ordinal lookup table for switch statements over VideoAction.
public class ActionSwitchMap
{
    /**
     * Sized to the enum's constant count; any ordinal not assigned below keeps the default 0.
     */
    public static final int[] VIDEO_ACTION_SWITCH = new int[VideoAction.values().length];

    static
    {
        // NoSuchFieldError is swallowed so that a constant absent at runtime leaves its slot 0
        // instead of failing class initialization.
        try
        {
            VIDEO_ACTION_SWITCH[VideoAction.PAUSE_VIDEO.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            VIDEO_ACTION_SWITCH[VideoAction.RELEASE_VIDEO.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }

        try
        {
            VIDEO_ACTION_SWITCH[VideoAction.START_VIDEO.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }
    }
}
