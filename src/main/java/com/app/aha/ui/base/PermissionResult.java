package com.app.aha.ui.base;

/**
 * Callbacks for the result of a permission request.
 */

public interface PermissionResult {

    /**
     * Called once the user grants the requested permission.
     */
    void permissionGranted();

    void permissionDenied();
}
