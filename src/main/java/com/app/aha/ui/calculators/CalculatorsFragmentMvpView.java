/*
 * Callbacks through which the calculators list presenter delivers the list, toggles progress and
 * reports errors to CalculatorsFragment.
 */
package com.app.aha.ui.calculators;

import com.app.aha.data.vo.Calculator;
import com.app.aha.ui.base.MvpView;

import java.util.List;

public interface CalculatorsFragmentMvpView extends MvpView {
    void updateCalculators(List<Calculator> calculators);

    void showProgress();

    void stopProgress();

    void showError(String s);
}
