/*
 * Seven callbacks, one per drawer item tap, from news through CE material.
 */
package com.app.aha.ui.main;

public interface DrawerCallback {

    void newsClicked();

    void guideLinesClicked();

    void calculatorsClicked();

    void AboutClicked();

    void searchClicked();

    void favoritesClicked();

    void ceMaterialClicked();
}
