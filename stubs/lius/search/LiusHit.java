// Stand-in for the LIUS library.
package lius.search;

import java.util.List;
import lius.config.LiusField;

public class LiusHit {

    private final float score;
    private final int docId;
    private final List<LiusField> liusFields;

    public LiusHit(float score, int docId, List<LiusField> liusFields) {
        this.score = score;
        this.docId = docId;
        this.liusFields = liusFields;
    }

    public float getScore() { return score; }

    public int getDocId() { return docId; }

    public List<LiusField> getLiusFields() { return liusFields; }
}
