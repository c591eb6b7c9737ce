// Stand-in for the LIUS library.
package lius.search;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import lius.config.LiusConfig;
import lius.config.LiusConfigBuilder;
import lius.config.LiusField;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.queryparser.classic.MultiFieldQueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.store.FSDirectory;

public class SearchIndex {

    public static LiusHitList search(String query, String indexDir, String configFile) throws Exception {
        LiusConfig config = LiusConfigBuilder.getSingletonInstance().getLiusConfig(configFile);
        String[] names = config.stream().map(LiusField::getName).toArray(String[]::new);
        LiusHitList hits = new LiusHitList();
        try (DirectoryReader reader = DirectoryReader.open(FSDirectory.open(Paths.get(indexDir)))) {
            IndexSearcher searcher = new IndexSearcher(reader);
            for (ScoreDoc sd : searcher.search(new MultiFieldQueryParser(names, new StandardAnalyzer()).parse(query),
                    Math.max(1, reader.maxDoc())).scoreDocs) {
                Document doc = searcher.storedFields().document(sd.doc);
                List<LiusField> fields = new ArrayList<>();
                for (LiusField f : config) {
                    fields.add(f.withValues(doc.getValues(f.getName())));
                }
                hits.add(new LiusHit(sd.score, sd.doc, fields));
            }
        }
        return hits;
    }
}
