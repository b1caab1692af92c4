/*
 * Implements the activity-level injector. Each public inject call routes to a private helper,
 * which builds that screen's presenter (and, for the two list screens, its adapter) and hands them
 * to the screen's members injector. A new presenter is constructed on every call, using the
 * DataManager taken from the AppComponent this object holds, so presenters are never shared
 * between screens. Instances are made only through Builder, and its build step refuses to proceed
 * without an AppComponent.
 */
package com.app.aha.di.component;

import com.app.aha.di.module.ActivityModule;
import com.app.aha.ui.calculators.CalculatorAdapter;
import com.app.aha.ui.calculators.CalculatorPresenter;
import com.app.aha.ui.calculators.CalculatorsFragment;
import com.app.aha.ui.calculators.CalculatorsFragmentPresenter;
import com.app.aha.ui.calculators.CalculatorsFragment_MembersInjector;
import com.app.aha.ui.calculators.asvcdcalculator.ASVCDCalculatorFragment;
import com.app.aha.ui.calculators.asvcdcalculator.ASVCDCalculatorFragment_MembersInjector;
import com.app.aha.ui.calculators.asvcdcalculator.ASVCDCalculatorPresenter;
import com.app.aha.ui.calculators.framinghamcalculator.FraminghamCalculatorFragment;
import com.app.aha.ui.calculators.framinghamcalculator.FraminghamCalculatorFragment_MembersInjector;
import com.app.aha.ui.calculators.gracecalculator.CraceCalculatorFragment;
import com.app.aha.ui.calculators.gracecalculator.CraceCalculatorFragment_MembersInjector;
import com.app.aha.ui.calculators.timicalculator.TimiCalculatorFragment;
import com.app.aha.ui.calculators.timicalculator.TimiCalculatorFragment_MembersInjector;
import com.app.aha.ui.detail.DetailContentFragment;
import com.app.aha.ui.detail.DetailContentFragment_MembersInjector;
import com.app.aha.ui.detail.DetailFragmentPresenter;
import com.app.aha.ui.detail.RecommendationDetailFragment;
import com.app.aha.ui.detail.RecommendationDetailFragment_MembersInjector;
import com.app.aha.ui.detail.SimpleContentFragment;
import com.app.aha.ui.detail.SimpleContentFragment_MembersInjector;
import com.app.aha.ui.favorites.FavoritesFragment;
import com.app.aha.ui.favorites.FavoritesFragmentPresenter;
import com.app.aha.ui.favorites.FavoritesFragment_MembersInjector;
import com.app.aha.ui.guidelines.GuideLineAdapter;
import com.app.aha.ui.guidelines.GuideLinesFragment;
import com.app.aha.ui.guidelines.GuideLinesFragmentPresenter;
import com.app.aha.ui.guidelines.GuideLinesFragment_MembersInjector;
import com.app.aha.ui.login.SignInActivity;
import com.app.aha.ui.main.MainActivity;
import com.app.aha.ui.main.MainActivityPresenter;
import com.app.aha.ui.main.MainActivity_MembersInjector;
import com.app.aha.ui.notes.NotesFragment;
import com.app.aha.ui.notes.NotesFragmentPresenter;
import com.app.aha.ui.notes.NotesFragment_MembersInjector;
import com.app.aha.ui.search.SearchFragment;
import com.app.aha.ui.search.SearchFragmentPresenter;
import com.app.aha.ui.search.SearchFragment_MembersInjector;
import com.app.aha.ui.searchResults.SearchResultFragment;
import com.app.aha.ui.searchResults.SearchResultFragmentPresenter;
import com.app.aha.ui.searchResults.SearchResultFragment_MembersInjector;
import com.app.aha.ui.sections.SectionsFragment;
import com.app.aha.ui.sections.SectionsFragmentPresenter;
import com.app.aha.ui.sections.SectionsFragment_MembersInjector;
import com.app.aha.ui.splash.SplashActivity;
import com.app.aha.ui.splash.SplashActivity_MembersInjector;
import com.app.aha.ui.splash.SplashPresenter;
import com.app.aha.ui.web.WebFragmentPresenter;
import com.app.aha.ui.web.WebViewFragment;
import com.app.aha.ui.web.WebViewFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Keeps no objects between calls; its only state is the parent component. Two inject calls on the
 * same component therefore still produce two separate presenters.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once from the builder. Every presenter factory below reads the DataManager through it on
   * each call.
   */
  private final AppComponent appComponent;

  /**
   * Private, so that construction goes through Builder.build(), which checks that the AppComponent
   * was set.
   */
  private DaggerActivityComponent(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each public inject overload only delegates to a private helper for the same type; the helper
   * returns the instance, but the return value is dropped here.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(SignInActivity signInActivity) {
  }

  @Override
  public void inject(GuideLinesFragment guideLinesFragment) {
    injectGuideLinesFragment(guideLinesFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(SectionsFragment sectionsFragment) {
    injectSectionsFragment(sectionsFragment);
  }

  @Override
  public void inject(RecommendationDetailFragment recommendationDetailFragment) {
    injectRecommendationDetailFragment(recommendationDetailFragment);
  }

  @Override
  public void inject(DetailContentFragment detailContentFragment) {
    injectDetailContentFragment(detailContentFragment);
  }

  @Override
  public void inject(SimpleContentFragment simpleContentFragment) {
    injectSimpleContentFragment(simpleContentFragment);
  }

  @Override
  public void inject(SearchResultFragment searchResultFragment) {
    injectSearchResultFragment(searchResultFragment);
  }

  @Override
  public void inject(FavoritesFragment favoritesFragment) {
    injectFavoritesFragment(favoritesFragment);
  }

  @Override
  public void inject(CalculatorsFragment calculatorsFragment) {
    injectCalculatorsFragment(calculatorsFragment);
  }

  @Override
  public void inject(TimiCalculatorFragment timiCalculatorFragment) {
    injectTimiCalculatorFragment(timiCalculatorFragment);
  }

  @Override
  public void inject(CraceCalculatorFragment craceCalculatorFragment) {
    injectCraceCalculatorFragment(craceCalculatorFragment);
  }

  @Override
  public void inject(FraminghamCalculatorFragment framinghamCalculatorFragment) {
    injectFraminghamCalculatorFragment(framinghamCalculatorFragment);
  }

  @Override
  public void inject(ASVCDCalculatorFragment asvcdCalculatorFragment) {
    injectASVCDCalculatorFragment(asvcdCalculatorFragment);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  @Override
  public void inject(NotesFragment notesFragment) {
    injectNotesFragment(notesFragment);
  }

  /**
   * Builds a new presenter each time it is called. The DataManager comes from the parent
   * component; if that returns null, checkNotNull throws NullPointerException with the given
   * message instead of passing null into the presenter.
   */
  private MainActivityPresenter getMainActivityPresenter() {
    return new MainActivityPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is set only after the activity already exists, so mPresenter stays unset until
   * this runs; the activity must call inject before using it.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMPresenter(instance, getMainActivityPresenter());
    return instance;
  }

  private SplashPresenter getSplashPresenter() {
    // Same construction as the main presenter: a fresh SplashPresenter per inject call, fed the
    // parent's DataManager with the same null check.
    return new SplashPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  private GuideLinesFragmentPresenter getGuideLinesFragmentPresenter() {
    return new GuideLinesFragmentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GuideLinesFragment injectGuideLinesFragment(GuideLinesFragment instance) {
    GuideLinesFragment_MembersInjector.injectMPresenter(instance, getGuideLinesFragmentPresenter());
    // The adapter takes no dependencies and is created new for each injected fragment, so adapter
    // state is never carried from one fragment instance to the next.
    GuideLinesFragment_MembersInjector.injectMAdapter(instance, new GuideLineAdapter());
    return instance;
  }

  private SearchFragmentPresenter getSearchFragmentPresenter() {
    return new SearchFragmentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectMPresenter(instance, getSearchFragmentPresenter());
    return instance;
  }

  /**
   * Used by four screens: SectionsFragment, RecommendationDetailFragment, DetailContentFragment
   * and SimpleContentFragment. Each call creates its own instance, so state held in one screen's
   * detail presenter is not visible to another, even when the screens are shown together.
   */
  private DetailFragmentPresenter getDetailFragmentPresenter() {
    return new DetailFragmentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SectionsFragmentPresenter getSectionsFragmentPresenter() {
    return new SectionsFragmentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SectionsFragment injectSectionsFragment(SectionsFragment instance) {
    // SectionsFragment receives two presenters, its own and a detail presenter. The order of these
    // two calls carries no dependency, because each presenter is built independently.
    SectionsFragment_MembersInjector.injectDetailFragmentPresenter(instance, getDetailFragmentPresenter());
    SectionsFragment_MembersInjector.injectMPresenter(instance, getSectionsFragmentPresenter());
    return instance;
  }

  private RecommendationDetailFragment injectRecommendationDetailFragment(
      RecommendationDetailFragment instance) {
    RecommendationDetailFragment_MembersInjector.injectMPresenter(instance, getDetailFragmentPresenter());
    return instance;
  }

  private DetailContentFragment injectDetailContentFragment(DetailContentFragment instance) {
    DetailContentFragment_MembersInjector.injectMPresenter(instance, getDetailFragmentPresenter());
    return instance;
  }

  private SimpleContentFragment injectSimpleContentFragment(SimpleContentFragment instance) {
    SimpleContentFragment_MembersInjector.injectMPresenter(instance, getDetailFragmentPresenter());
    return instance;
  }

  private SearchResultFragmentPresenter getSearchResultFragmentPresenter() {
    return new SearchResultFragmentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
    SearchResultFragment_MembersInjector.injectMPresenter(instance, getSearchResultFragmentPresenter());
    return instance;
  }

  private FavoritesFragmentPresenter getFavoritesFragmentPresenter() {
    return new FavoritesFragmentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    FavoritesFragment_MembersInjector.injectMPresenter(instance, getFavoritesFragmentPresenter());
    return instance;
  }

  private CalculatorsFragmentPresenter getCalculatorsFragmentPresenter() {
    return new CalculatorsFragmentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like the guideline screen, this list screen receives both a fresh presenter and a fresh
   * adapter. They are built without reference to each other, so any link between them is made
   * outside this component.
   */
  private CalculatorsFragment injectCalculatorsFragment(CalculatorsFragment instance) {
    CalculatorsFragment_MembersInjector.injectMPresenter(instance, getCalculatorsFragmentPresenter());
    CalculatorsFragment_MembersInjector.injectMAdapter(instance, new CalculatorAdapter());
    return instance;
  }

  /**
   * Serves the Timi, Crace and Framingham calculator fragments, with one new instance per
   * injection; the ASVCD fragment uses its own presenter type instead.
   */
  private CalculatorPresenter getCalculatorPresenter() {
    return new CalculatorPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private TimiCalculatorFragment injectTimiCalculatorFragment(TimiCalculatorFragment instance) {
    TimiCalculatorFragment_MembersInjector.injectMPresenter(instance, getCalculatorPresenter());
    return instance;
  }

  private CraceCalculatorFragment injectCraceCalculatorFragment(CraceCalculatorFragment instance) {
    CraceCalculatorFragment_MembersInjector.injectMPresenter(instance, getCalculatorPresenter());
    return instance;
  }

  private FraminghamCalculatorFragment injectFraminghamCalculatorFragment(
      FraminghamCalculatorFragment instance) {
    FraminghamCalculatorFragment_MembersInjector.injectMPresenter(instance, getCalculatorPresenter());
    return instance;
  }

  private ASVCDCalculatorPresenter getASVCDCalculatorPresenter() {
    return new ASVCDCalculatorPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ASVCDCalculatorFragment injectASVCDCalculatorFragment(ASVCDCalculatorFragment instance) {
    ASVCDCalculatorFragment_MembersInjector.injectMPresenter(instance, getASVCDCalculatorPresenter());
    return instance;
  }

  private WebFragmentPresenter getWebFragmentPresenter() {
    return new WebFragmentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectMPresenter(instance, getWebFragmentPresenter());
    return instance;
  }

  private NotesFragmentPresenter getNotesFragmentPresenter() {
    return new NotesFragmentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private NotesFragment injectNotesFragment(NotesFragment instance) {
    NotesFragment_MembersInjector.injectMPresenter(instance, getNotesFragmentPresenter());
    return instance;
  }

  /**
   * Collects the single required dependency before building. Each setter returns the builder, so
   * calls can be chained and ended with build().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only null-checks the module and stores nothing, so the built component's bindings come
     * solely from the AppComponent; passing null here throws NullPointerException.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the component set
     * earlier.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if appComponent was never set, so a
     * component never exists with a null parent. Example: builder().build() fails, while
     * builder().appComponent(app).build() succeeds.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(this);
    }
  }
}
