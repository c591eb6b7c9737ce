package fenmenix;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class FenmeNixApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        show(new FenmeNixView(this));
    }

    /**
     * Left empty: no additional configuration is applied to the window.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of FenmeNixApp
     */
    public static FenmeNixApp getApplication() {
        // The application is looked up through the framework by its class rather than through a
        // stored static field.
        return Application.getInstance(FenmeNixApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // launch creates the application instance and calls startup, which shows the main view.
        launch(FenmeNixApp.class, args);
    }
}
