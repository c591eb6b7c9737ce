// Stand-in for the LIUS library.
package lius.config;

public class LiusConfig extends java.util.ArrayList<LiusField> {
}
