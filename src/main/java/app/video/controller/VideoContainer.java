/*
 * Contract for a view host that exposes its View and lifecycle callbacks.
 */
package app.video.controller;

import android.view.View;

public interface VideoContainer
{
    View getView();

    void onAttach();

    void onDetach();

    void onRelease();
}
