/*
 * Declares the Dagger Hilt component tree for the app as abstract classes that a Dagger
 * implementation fills in. SingletonC is the root and hands out builders for the activity-retained
 * and service components. ActivityRetainedC builds ActivityC, which in turn builds fragment, view
 * and view-model components, and FragmentC builds view-with-fragment components. Each nested
 * Builder receives the Android object its scope is tied to before build() is called. The closing
 * *BuilderModule interfaces map each concrete Builder to Hilt's generic builder type, so a parent
 * can return ActivityComponentBuilder and callers get ActivityC.Builder.
 */
package id.obtalor.android.app.utils;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class MyApp_HiltComponents {
  /**
   * Only a namespace for the nested types, so it cannot be instantiated.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * One component per Service; it has no child builders, so the service branch ends here.
   */
  public abstract static class ServiceC implements ServiceComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      /**
       * Binds the Service this component belongs to, and must be called before build().
       */
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Sits between the singleton root and each ActivityC, and is the parent that activity components
   * are built from.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent {
    /**
     * Every ActivityC comes from this builder, so all of them share the retained component's
     * bindings.
     */
    public abstract ActivityComponentBuilder activityComponentBuilder();

    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Takes no Android instance, unlike the other builders; build() alone is enough.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      ActivityRetainedComponent build();
    }
  }

  /**
   * Parent of the fragment, view and view-model components for one Activity.
   */
  public abstract static class ActivityC implements ActivityComponent {
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    public abstract Set getViewModelKeys();

    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * Used through DefaultViewModelFactories to create view-model factories for this activity;
     * FragmentC exposes the same accessor for fragments.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public interface Builder extends ActivityComponentBuilder {
      ActivityComponentBuilder activity(Activity activity);

      ActivityComponent build();
    }
  }

  /**
   * One component per view model, built from ActivityC through getViewModelComponentBuilder.
   */
  public abstract static class ViewModelC implements ViewModelComponent {
    public abstract Map getHiltViewModelMap();

    public interface Builder extends ViewModelComponentBuilder {
      ViewModelComponent build();

      /**
       * Both savedStateHandle and viewModelLifecycle supply instances for the view model before
       * build().
       */
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
    }
  }

  /**
   * Built from ActivityC; it is the only component that can build ViewWithFragmentC.
   */
  public abstract static class FragmentC implements FragmentComponent {
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public interface Builder extends FragmentComponentBuilder {
      FragmentComponent build();

      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Component for a View that is not attached to a fragment; its builder takes the View.
   */
  public abstract static class ViewC implements ViewComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Like ViewC it takes a View, but it is built under FragmentC, so it also sees fragment-scoped
   * bindings.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Root component for the application; it is the only one exposing the retained-activity and
   * service builders.
   */
  public abstract static class SingletonC implements MyApp_GeneratedInjector {
    public abstract Set getDisableFragmentGetContextFix();

    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Each bind method maps a concrete Builder to the generic builder type its parent returns.
   */
  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
