/*
 * Declares the activity-level injection entry points: each inject overload fills the injected
 * fields of one activity or fragment type. Shared objects such as the data manager come from the
 * app-wide component this one depends on. An implementation can only be built once an AppComponent
 * has been supplied, and that must happen before any inject call. Each screen type needs its own
 * overload here, because the injector sets only the members declared by that exact type.
 */
package com.app.aha.di.component;

import com.app.aha.di.module.ActivityModule;
import com.app.aha.di.scope.PerActivity;
import com.app.aha.ui.calculators.CalculatorsFragment;
import com.app.aha.ui.calculators.asvcdcalculator.ASVCDCalculatorFragment;
import com.app.aha.ui.calculators.framinghamcalculator.FraminghamCalculatorFragment;
import com.app.aha.ui.calculators.gracecalculator.CraceCalculatorFragment;
import com.app.aha.ui.calculators.timicalculator.TimiCalculatorFragment;
import com.app.aha.ui.detail.DetailContentFragment;
import com.app.aha.ui.detail.RecommendationDetailFragment;
import com.app.aha.ui.detail.SimpleContentFragment;
import com.app.aha.ui.favorites.FavoritesFragment;
import com.app.aha.ui.guidelines.GuideLinesFragment;
import com.app.aha.ui.login.SignInActivity;
import com.app.aha.ui.main.MainActivity;
import com.app.aha.ui.notes.NotesFragment;
import com.app.aha.ui.search.SearchFragment;
import com.app.aha.ui.searchResults.SearchResultFragment;
import com.app.aha.ui.sections.SectionsFragment;
import com.app.aha.ui.splash.SplashActivity;
import com.app.aha.ui.web.WebViewFragment;

import dagger.Component;

/**
 * Depending on AppComponent exposes only the objects that interface declares. Anything a screen
 * needs beyond DataManager and AppConfig must be declared there or bound in ActivityModule.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    // Main
    void inject(MainActivity mainActivity);

    // Splash
    void inject(SplashActivity splashActivity);

    // Login
    void inject(SignInActivity signInActivity);

    //Guide Lines
    void inject(GuideLinesFragment guideLinesFragment);
    //Search
    void inject(SearchFragment searchFragment);
    //Sections
    void inject(SectionsFragment sectionsFragment);

    //Recommendation Detail
    void inject(RecommendationDetailFragment recommendationDetailFragment);

    //Detail View Pager // Content
    void inject(DetailContentFragment detailContentFragment);
    //Simple
    void inject(SimpleContentFragment simpleContentFragment);

    //Search Result
    void inject(SearchResultFragment searchResultFragment);

    //Favorites
    void inject(FavoritesFragment favoritesFragment);

    //Calculator
    void inject(CalculatorsFragment calculatorsFragment);
    /**
     * Each calculator screen has its own overload because the overload is chosen by the argument's
     * declared type, and each fragment type has its own set of injected fields.
     */
    void inject(TimiCalculatorFragment timiCalculatorFragment);
    void inject(CraceCalculatorFragment craceCalculatorFragment);
    void inject(FraminghamCalculatorFragment framinghamCalculatorFragment);
    void inject(ASVCDCalculatorFragment asvcdCalculatorFragment);

    //WebView
    void inject(WebViewFragment webViewFragment);

    //Notes
    void inject(NotesFragment notesFragment);

}
