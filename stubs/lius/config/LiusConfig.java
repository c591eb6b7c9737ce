// Stand-in for the LIUS library.
package lius.config;

import java.util.ArrayList;

public class LiusConfig extends ArrayList<LiusField> {
}
