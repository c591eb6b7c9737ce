// Stand-in for the LIUS library.
package lius.search;

import java.util.ArrayList;

public class LiusHitList extends ArrayList<LiusHit> {
}
