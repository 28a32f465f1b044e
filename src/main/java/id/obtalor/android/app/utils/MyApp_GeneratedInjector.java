package id.obtalor.android.app.utils;

/** The entry point Hilt generates for the application class; the singleton component implements it. */
public interface MyApp_GeneratedInjector {
    void injectMyApp(MyApp myApp);
}
