/*
 * Shows a paged tutorial in a ViewPager, picking one of four screen lists from the TutorialType
 * passed in the arguments and driving Next, Skip and Finish buttons. The Factory builds the
 * fragment with its arguments, and onCreate injects the analytics tracker. onViewCreated reads the
 * arguments, fills the lazily created TutorialPagerAdapter, wires the pager, indicator and
 * buttons, and holds the enter transition until the parent's first pre-draw. PageChangeListener
 * keeps currentPage and button visibility in step with the selected page. Skip and Finish both
 * record analytics and then call dismissTutorial, which pops the back stack and notifies the
 * listener.
 */
package com.norrarex.norrarex.app_tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.OptionKt;
import arrow.core.Some;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.viewpagerindicator.CirclePageIndicator;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.EntryPoint;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AppTutorialFragment extends PublishLifecycleFragment {

  /**
   * Holds one property reference, built in the static block; getPagerAdapter reads its first entry
   * next to the lazy delegate.
   */
  static final KProperty[] adapterDelegates;
  /**
   * Shared Factory instance, created once in the static block, through which callers build the
   * fragment with its arguments.
   */
  public static final Factory factory;
  /**
   * Set in the constructor; it yields one TutorialPagerAdapter per fragment instance, built on the
   * child fragment manager the first time getPagerAdapter runs, and kept across view recreation.
   */
  private final Lazy pagerAdapter$delegate;
  /**
   * Filled by Dagger during onCreate through AndroidSupportInjection; getAnalytics throws if it is
   * read before that.
   */
  @Inject
  public TutorialAnalyticsContract.AnalyticsTracker analytics;
  /**
   * Set in onViewCreated from the arguments, or to the standard type for Organic entry when none
   * was passed; getTutorialType throws until then.
   */
  public TutorialType tutorialType;
  /**
   * Set by newInstanceWithRetailer, or taken from a host that implements it when retailer screens
   * are rebuilt without one. It is null for every other factory method.
   */
  private TutorialFragmentListener tutorialListener;
  /**
   * Index of the last page passed to onPageSelected, starting at 0; PageChangeListener uses it to
   * stop the previous page's animation, and Skip reports it to analytics.
   */
  private int currentPage;
  /**
   * Maps view ids to views found under getView(); it is created on the first lookup and emptied in
   * onDestroyView.
   */
  private HashMap cachedViews;

  /**
   * Each method stores a TutorialType parcel under the "TutorialType" key, which onViewCreated
   * reads back, and gives the fragment Fade enter and exit transitions.
   */
  public static final class Factory {
    private Factory() {
    }

    /**
     * Takes a marker it ignores; the static block calls it with null to create the shared factory.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Uses TutorialType.CREATOR.defaultTutorial for the source; no retailer name or listener is
     * set.
     */
    public final AppTutorialFragment newInstance(EntryPoint source) {
      Intrinsics.checkParameterIsNotNull(source, "source");
      AppTutorialFragment fragment = new AppTutorialFragment();
      Bundle extras = new Bundle();
      extras.putParcelable("TutorialType", TutorialType.CREATOR.defaultTutorial(source));
      fragment.setArguments(extras);
      fragment.setEnterTransition(new androidx.transition.Fade());
      fragment.setExitTransition(new androidx.transition.Fade());
      return fragment;
    }

    /**
     * Also stores the retailer name under "tutorial_retailer_name_extra" and sets the listener
     * straight on the instance, so the listener lives only in that field and not in the arguments.
     */
    public final AppTutorialFragment newInstanceWithRetailer(EntryPoint source, String retailerName,
                                                             TutorialFragmentListener tutorialFragmentListener) {
      Intrinsics.checkParameterIsNotNull(source, "source");
      Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
      Intrinsics.checkParameterIsNotNull(tutorialFragmentListener, "tutorialFragmentListener");
      AppTutorialFragment fragment = new AppTutorialFragment();
      Bundle extras = new Bundle();
      extras.putParcelable("TutorialType", TutorialType.CREATOR.retailerTutorial(source));
      extras.putString("tutorial_retailer_name_extra", retailerName);
      fragment.setArguments(extras);
      setTutorialListener(fragment, tutorialFragmentListener);
      fragment.setEnterTransition(new androidx.transition.Fade());
      fragment.setExitTransition(new androidx.transition.Fade());
      return fragment;
    }

    /**
     * Same as newInstance, but with standardTutorial.
     */
    public final AppTutorialFragment newInstanceForSource(EntryPoint entryPoint) {
      Intrinsics.checkParameterIsNotNull(entryPoint, "source");
      AppTutorialFragment fragment = new AppTutorialFragment();
      Bundle extras = new Bundle();
      extras.putParcelable("TutorialType", TutorialType.CREATOR.standardTutorial(entryPoint));
      fragment.setArguments(extras);
      fragment.setEnterTransition(new androidx.transition.Fade());
      fragment.setExitTransition(new androidx.transition.Fade());
      return fragment;
    }

    /**
     * Same as newInstance, but with compactTutorial.
     */
    public final AppTutorialFragment newInstanceForDefault(EntryPoint entryPoint) {
      Intrinsics.checkParameterIsNotNull(entryPoint, "source");
      AppTutorialFragment fragment = new AppTutorialFragment();
      Bundle extras = new Bundle();
      extras.putParcelable("TutorialType", TutorialType.CREATOR.compactTutorial(entryPoint));
      fragment.setArguments(extras);
      fragment.setEnterTransition(new androidx.transition.Fade());
      fragment.setExitTransition(new androidx.transition.Fade());
      return fragment;
    }
  }

  /**
   * Inner class so it can read and write the fragment's currentPage and find its buttons; it holds
   * the same list that was passed to the adapter, so its animation calls go to the fragments that
   * getItem hands out.
   */
  public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final List<TutorialScreen> screens;

    public PageChangeListener(List<TutorialScreen> screensList) {
      Intrinsics.checkParameterIsNotNull(screensList, "screensList");
      screens = screensList;
    }

    /**
     * Must run before currentPage is updated: it stops the page still stored in currentPage, then
     * starts the one at position. On the first, posted call both are page 0, so that page is
     * stopped and then played again.
     */
    private final void switchScreen(List<TutorialScreen> list, int position) {
      list.get(currentPage).getFragment().stopAnimation();
      list.get(position).getFragment().playAnimation();
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * A single-action screen shows only Finish; any other screen shows Next and Skip and hides
     * Finish. In every provider list only the last page is single-action, so with standardScreens
     * selecting index 3 shows Finish.
     */
    @Override
    public void onPageSelected(int position) {
      switchScreen(screens, position);
      currentPage = position;

      if (screens.get(position).getSingleAction()) {
        AppCompatButton appTutorialNextButton = (AppCompatButton) findViewCached(R.id.app_tutorial_next_button);
        Intrinsics.checkExpressionValueIsNotNull(appTutorialNextButton, "app_tutorial_next_button");
        ViewExtensionsKt.hideView(appTutorialNextButton);
        AppCompatButton appTutorialSkipButton = (AppCompatButton) findViewCached(R.id.app_tutorial_skip_button);
        Intrinsics.checkExpressionValueIsNotNull(appTutorialSkipButton, "app_tutorial_skip_button");
        ViewExtensionsKt.hideView(appTutorialSkipButton);
        AppCompatButton appTutorialFinishButton = (AppCompatButton) findViewCached(R.id.app_tutorial_finish_button);
        Intrinsics.checkExpressionValueIsNotNull(appTutorialFinishButton, "app_tutorial_finish_button");
        ViewExtensionsKt.showView(appTutorialFinishButton);
      } else {
        AppCompatButton appTutorialNextButton = (AppCompatButton) findViewCached(R.id.app_tutorial_next_button);
        Intrinsics.checkExpressionValueIsNotNull(appTutorialNextButton, "app_tutorial_next_button");
        ViewExtensionsKt.showView(appTutorialNextButton);
        AppCompatButton appTutorialSkipButton = (AppCompatButton) findViewCached(R.id.app_tutorial_skip_button);
        Intrinsics.checkExpressionValueIsNotNull(appTutorialSkipButton, "app_tutorial_skip_button");
        ViewExtensionsKt.showView(appTutorialSkipButton);
        AppCompatButton appTutorialFinishButton = (AppCompatButton) findViewCached(R.id.app_tutorial_finish_button);
        Intrinsics.checkExpressionValueIsNotNull(appTutorialFinishButton, "app_tutorial_finish_button");
        ViewExtensionsKt.hideView(appTutorialFinishButton);
      }
    }
  }

  /**
   * Throws an uninitialized-property exception when called before injection in onCreate.
   */
  public final TutorialAnalyticsContract.AnalyticsTracker getAnalytics() {
    TutorialAnalyticsContract.AnalyticsTracker analyticsTracker = this.analytics;
    if (analyticsTracker == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
    }
    return analyticsTracker;
  }

  public final TutorialType getTutorialType() {
    TutorialType tutorialType = this.tutorialType;
    if (tutorialType == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialType");
    }
    return tutorialType;
  }

  /**
   * Injection runs before super.onCreate so that analytics is set before the base class or any
   * later callback can use it.
   */
  @Override
  public void onCreate(Bundle bundle) {
    AndroidSupportInjection.inject(this);
    super.onCreate(bundle);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.fragment_app_tutorial, container, false);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…torial, container, false)");
    return inflate;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // Holds the enter transition until PostDrawTransitionListener, registered at the end of this
    // method, sees the parent's first pre-draw.
    postponeEnterTransition();

    Bundle arguments;
    // Wraps the possibly missing argument in an Option, so the branches below treat a null bundle
    // and a missing key the same way.
    Option typeEither = OptionKt.toOption((arguments = getArguments()) != null ? (TutorialType) arguments.getParcelable("TutorialType") : null);

    TutorialType type = null;
    // A missing type is logged to Crashlytics instead of thrown, and the standard type for Organic
    // entry is used.
    if (typeEither instanceof None) {
      FirebaseCrashlytics.getInstance().log("AppTutorialFragment did not receive a TutorialType");
      type = TutorialType.CREATOR.standardTutorial(EntryPoint.Organic);
    } else if (typeEither instanceof Some) {
      type = (TutorialType) ((Some) typeEither).getT();
      Intrinsics.checkExpressionValueIsNotNull(type, "it");
    } else {
      throw new NoWhenBranchMatchedException();
    }

    tutorialType = type;
    // Stays empty when there are no arguments or no retailer extra, so retailerScreens always
    // receives a non-null string.
    String retailerName = "";

    Bundle arguments1;
    if ((arguments1 = this.getArguments()) != null) {
      String retailerExtra = arguments1.getString("tutorial_retailer_name_extra", "");

      if (retailerExtra != null) {
        retailerName = retailerExtra;
      }
    }

    TutorialType tutorialType = this.tutorialType;
    if (tutorialType == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tutorialType");
    }

    List<TutorialScreen> screens;

    // Each type flag selects one screen list; a type that matches none of the flags also gets
    // standardScreens.
    if (tutorialType.isTypeZero()) {
      screens = TutorialPagerAdapter.Companion.standardScreens();
    } else if (this.tutorialType.isTypeOne()) {
      screens = TutorialPagerAdapter.Companion.defaultScreens();
    } else if (this.tutorialType.isTypeTwo()) {
      // Retailer screens need a listener. When none was set, the parent fragment or activity is
      // used if it implements one, and this throws when neither does.
      if (tutorialListener == null) {
        if (getParentFragment() instanceof TutorialFragmentListener) {
          tutorialListener = (TutorialFragmentListener) getParentFragment();
        } else if (getActivity() instanceof TutorialFragmentListener) {
          tutorialListener = (TutorialFragmentListener) getActivity();
        }
      }
      if (tutorialListener == null) {
        Intrinsics.throwNpe();
      }
      screens = TutorialPagerAdapter.Companion.retailerScreens(retailerName, tutorialListener);
    } else if (this.tutorialType.isTypeThree()) {
      screens = TutorialPagerAdapter.Companion.compactScreens();
    } else {
      screens = TutorialPagerAdapter.Companion.standardScreens();
    }

    // The screens are set before the adapter is attached, so the pager sees the right count on its
    // first layout; because the adapter outlives the view, this also replaces any earlier list.
    getPagerAdapter().setScreens(screens);

    PageChangeListener pageChangeListener = new PageChangeListener(screens);

    ViewPager appTutorialPager = (ViewPager) findViewCached(R.id.app_tutorial_pager);
    Intrinsics.checkExpressionValueIsNotNull(appTutorialPager, "app_tutorial_pager");
    // The adapter, page listener, indicator (starting at page 0) and a posted first-page selection
    // are attached in that order; the posted task runs onPageSelected(0) after this method
    // returns, so buttons and the first animation match page 0 without a swipe.
    appTutorialPager.setAdapter(getPagerAdapter());
    ((ViewPager) findViewCached(R.id.app_tutorial_pager)).addOnPageChangeListener(pageChangeListener);
    ((CirclePageIndicator) findViewCached(R.id.app_tutorial_page_indicator)).setViewPager((ViewPager) findViewCached(R.id.app_tutorial_pager), 0);
    ((ViewPager) findViewCached(R.id.app_tutorial_pager)).post(new PageSelectRunnable(pageChangeListener));

    // Next moves one page forward with smooth scrolling, and the modulo wraps the last index to 0,
    // e.g. with 4 screens (3 + 1) % 4 = 0; in each provider list, though, the last page is
    // single-action and hides this button.
    AppCompatButton appTutorialNextButton = (AppCompatButton) findViewCached(R.id.app_tutorial_next_button);

    appTutorialNextButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        int nexPage = (((ViewPager) AppTutorialFragment.this.findViewCached(R.id.app_tutorial_pager)).getCurrentItem() + 1) % screens.size();
        ((ViewPager) AppTutorialFragment.this.findViewCached(R.id.app_tutorial_pager)).setCurrentItem(nexPage, true);
      }
    });

    ((AppCompatButton) findViewCached(R.id.app_tutorial_skip_button)).setOnClickListener(new View.OnClickListener() {

      // Skip reports the entry point and the index of the current page, then dismisses.
      @Override
      public final void onClick(View it) {
        getAnalytics().trackSkip(AppTutorialFragment.this.getTutorialType().getSource(), currentPage);
        dismissTutorial();
      }
    });

    ((AppCompatButton) findViewCached(R.id.app_tutorial_finish_button)).setOnClickListener(new View.OnClickListener() {

      // Finish reports only the entry point, then dismisses.
      @Override
      public final void onClick(View it) {
        getAnalytics().trackFinish(AppTutorialFragment.this.getTutorialType().getSource());
        dismissTutorial();
      }
    });

    // The pre-draw listener is registered only when the view already has a ViewGroup parent with
    // an observer; it starts the held transition once that parent is about to draw.
    ViewGroup parent;

    if ((parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() :
        (ViewGroup) null) != null) {
      ViewTreeObserver viewTreeObserver;
      if ((viewTreeObserver = parent.getViewTreeObserver()) != null) {
        viewTreeObserver.addOnPreDrawListener(new PostDrawTransitionListener(parent, this));
      }
    }
  }

  /**
   * Pops the top entry of the activity's fragment back stack only when there is at least one, so
   * with no activity or an empty stack nothing is popped. Then, if a listener is set, it is told
   * the tutorial finished; the two steps are independent.
   */
  private final void dismissTutorial() {

    FragmentManager parentFragmentManager;
    FragmentActivity activity;

    FragmentManager fm = (activity = getActivity()) != null ? activity.getSupportFragmentManager() : null;
    if (fm == null ? false : fm.getBackStackEntryCount() > 0) {
      parentFragmentManager = fm;
    } else {
      parentFragmentManager = null;
    }

    if (parentFragmentManager != null) {
      parentFragmentManager.popBackStack();
    }

    if (tutorialListener != null) {
      tutorialListener.onTutorialFinished();
    }
  }

  /**
   * Returns the lazily built adapter; the first call, from onViewCreated, constructs it on the
   * child fragment manager.
   */
  private TutorialPagerAdapter getPagerAdapter() {
    Lazy lazy = pagerAdapter$delegate;
    KProperty vararg = adapterDelegates[0];
    return (TutorialPagerAdapter) lazy.getValue();
  }

  /**
   * Returns null without caching when no view exists yet. A null from findViewById is stored but
   * reads back as a miss, so that id is searched again on the next call.
   */
  @Override
  public View findViewCached(int viewId) {
    if (cachedViews == null) {
      cachedViews = new HashMap();
    }
    View view = (View) cachedViews.get(viewId);
    if (view == null) {
      View view1 = getView();
      if (view1 == null) {
        return null;
      }
      view = view1.findViewById(viewId);
      cachedViews.put(viewId, view);
    }

    return view;
  }

  /**
   * Called from onDestroyView so that a later view hierarchy is never served views from the
   * destroyed one.
   */
  @Override
  public void clearViews() {
    if (cachedViews != null) {
      cachedViews.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViews();
  }

  static {
    // Fills adapterDelegates and creates the shared Factory once, when the class loads.
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppTutorialFragment.class),
        "adapter", "getAdapter()Lcom/norrarex/norrarex/app_tutorial/TutorialAdapter;");
    properties[0] = (KProperty) Reflection.property1(propertyReference1Impl);
    adapterDelegates = properties;
    factory = new Factory(null);
  }

  /**
   * Only sets up the lazy adapter; the child fragment manager is not touched until getPagerAdapter
   * first runs from onViewCreated, when the fragment is attached.
   */
  public AppTutorialFragment() {
    // Creates the pager adapter lazily on first use
    final class PagerAdapterInitializer extends Lambda implements Function0 {
      PagerAdapterInitializer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return this.createPagerAdapter();
      }

      public final TutorialPagerAdapter createPagerAdapter() {
        FragmentManager childFragmentManager = AppTutorialFragment.this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        return new TutorialPagerAdapter(childFragmentManager);
      }
    }
    Lazy adapterLazy = LazyKt.lazy(new PagerAdapterInitializer());
    this.pagerAdapter$delegate = adapterLazy;
  }

  /**
   * These static accessors let other classes reach private state: the Factory uses
   * setTutorialListener, and closeTutorial runs dismissTutorial.
   */
  public static final int access$getCurrentPage$p(AppTutorialFragment fragment) {
    return fragment.currentPage;
  }

  public static final void setCurrentPage(AppTutorialFragment fragment,
                                          int page) {
    fragment.currentPage = page;
  }

  public static final void setTutorialListener(AppTutorialFragment fragment,
                                               TutorialFragmentListener listener) {
    fragment.tutorialListener = listener;
  }

  public static final void closeTutorial(AppTutorialFragment fragment) {
    fragment.dismissTutorial();
  }
}
