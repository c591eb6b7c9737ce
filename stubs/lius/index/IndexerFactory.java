// Stand-in for the LIUS library.
package lius.index;

import java.io.File;
import lius.config.LiusConfig;

public class IndexerFactory {

    public static Indexer getIndexer(File file, LiusConfig config) {
        return new Indexer(file, config);
    }
}
