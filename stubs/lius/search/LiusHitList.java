// Stand-in for the LIUS library.
package lius.search;

public class LiusHitList extends java.util.ArrayList<LiusHit> {
}
