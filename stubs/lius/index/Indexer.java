// Stand-in for the LIUS library.
package lius.index;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import lius.config.LiusConfig;
import lius.config.LiusField;
import org.apache.log4j.Logger;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.FSDirectory;

public class Indexer {

    private final File file;
    private final LiusConfig config;

    public Indexer(File file, LiusConfig config) {
        this.file = file;
        this.config = config;
    }

    public List<LiusField> getPopulatedLiusFields() {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            List<LiusField> fields = new ArrayList<>();
            for (LiusField f : config) {
                Object source = "file".equals(f.getGet()) ? file : text;
                Object value = source.getClass().getMethod(f.getGetMethod()).invoke(source);
                fields.add(f.withValues(String.valueOf(value)));
            }
            return fields;
        } catch (Exception e) {
            throw new IllegalStateException(file.toString(), e);
        }
    }

    public void index(String indexDir) {
        Document doc = new Document();
        for (LiusField f : getPopulatedLiusFields()) {
            doc.add(new TextField(f.getName(), f.getValue(), TextField.Store.YES));
        }
        try (IndexWriter writer = new IndexWriter(FSDirectory.open(Paths.get(indexDir)),
                new IndexWriterConfig(new StandardAnalyzer()))) {
            writer.addDocument(doc);
        } catch (Exception e) {
            throw new IllegalStateException(file.toString(), e);
        }
        Logger.getLogger(Indexer.class).info("Indexado " + file);
    }
}
