// Stand-in for the LIUS library.
package lius;

import org.apache.log4j.PropertyConfigurator;

public class LiusLogger {

    public static void setLoggerConfigFile(String file) {
        PropertyConfigurator.configure(file);
    }
}
