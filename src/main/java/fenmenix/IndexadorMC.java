/*
 * Indexes the files of one directory into a LIUS index and later searches that index, loading the
 * hits into a Swing table model. Both public operations first store the four paths in fields,
 * point the LIUS logger at the log4j file and load the LIUS configuration into the config field.
 * indexar hands each directory entry to index, which reads that shared config and indexDir, so
 * indexar has to set them first. Log lines pile up in logfinal and are returned to the indexar
 * caller, while search details go only to standard output.
 */
package fenmenix;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import lius.LiusLogger;
import lius.config.LiusConfig;
import lius.config.LiusConfigBuilder;
import lius.config.LiusDocumentProperty;
import lius.config.LiusField;
import lius.index.Indexer;
import lius.index.IndexerFactory;
import lius.search.LiusHit;
import lius.search.LiusHitList;
import lius.search.SearchIndex;

public class IndexadorMC {

    private String indexDir = "E:\\PROY\\indices";
    private String log4jFile = "E:\\PROY\\Config\\log4j\\log4j.properties";
    private String configFile = "E:\\PROY\\Config\\liusConfig.xml";
    private String ficherosIndexar = "E:\\PROY\\EjemplosTest";
    private LiusConfig config;
    /**
     * Never cleared, so a second indexar call on the same instance returns the earlier runs' lines
     * as well.
     */
    private String logfinal = "";

    public IndexadorMC(String indexDir, String log4jFile, String configFile, String ficherosIndexar) {
        this.indexDir = indexDir;
        this.log4jFile = log4jFile;
        this.configFile = configFile;
        this.ficherosIndexar = ficherosIndexar;
    }

    /**
     * The parameter order here (log4j, config, index directory, files) differs from the
     * constructor's order. Returns the accumulated log text.
     */
    public String indexar(String log4jFile, String configFile, String indexDir, String ficherosIndexar) throws Exception {
        this.indexDir = indexDir;
        this.log4jFile = log4jFile;
        this.configFile = configFile;
        this.ficherosIndexar = ficherosIndexar;
        System.out.println(this.log4jFile);
        // Configuración del logger de LIUS
        LiusLogger.setLoggerConfigFile(this.log4jFile);

        // Carga del fichero de configuración de LIUS
        config = LiusConfigBuilder.getSingletonInstance().getLiusConfig(this.configFile);

        // Indexación
        File filesDir = new File(this.ficherosIndexar);
        // Only direct entries are indexed, not subdirectory contents.
        File[] files = filesDir.listFiles();
        // listFiles gives null when the path is not a readable directory, and that case becomes a
        // FileNotFoundException naming the path.
        if (files == null) {
            throw new FileNotFoundException(this.ficherosIndexar);
        }
        for (File file : files) {
            index(file);
        }
        return logfinal;
    }

    /**
     * Empties the given model, fills it with one row per hit scoring above 0.001 and returns that
     * same model. The search uses the indexDir and configFile parameters directly.
     */
    public DefaultTableModel buscar(DefaultTableModel modelo, String busqueda, String log4jFile, String configFile, String indexDir, String ficherosIndexar) throws Exception {
        this.indexDir = indexDir;
        this.log4jFile = log4jFile;
        this.configFile = configFile;
        this.ficherosIndexar = ficherosIndexar;
        // Rows are removed from the last to the first so that each removal leaves the indices
        // still to be visited unchanged.
        for (int j = modelo.getRowCount() - 1; j >= 0; j--){
                 modelo.removeRow(j);
             }
        // Configuración del logger de LIUS
        LiusLogger.setLoggerConfigFile(this.log4jFile);

        // Carga del fichero de configuración de LIUS
        config = LiusConfigBuilder.getSingletonInstance().getLiusConfig(this.configFile);

        // Búsqueda
        LiusHitList ls = SearchIndex.search(busqueda, indexDir,
                configFile);
        System.out.println("Numero de documentos hallados = " + ls.size());
        for (int i = 0; i < ls.size(); i++) {
            LiusHit lh = ls.get(i);

            // Impresión del score y el identificador del documento

            System.out.println("--- Documento " + i + " ---");

            float puntuacion = lh.getScore();
            System.out.println("Puntuacion    = " + puntuacion);
            System.out.println("Identificador = " + lh.getDocId());
            // Hits at or below the threshold, for example a score of 0.0005, are printed but get
            // no table row.
            if (lh.getScore() > 0.001) {
                Object[] data = new Object[2];
                // The displayed identifier is one-based, so document id 0 appears as 1.
                data[0] = lh.getDocId() + 1;
                data[1] = puntuacion;
                modelo.addRow(data);
            }


            // Impresión de los campos LIUS indexados del documento
            List liusHitFields = lh.getLiusFields();
            for (int j = 0; j < liusHitFields.size(); j++) {
                LiusField lf = (LiusField) liusHitFields.get(j);
                String name = lf.getLabel();
                String values[] = lf.getValues();
                System.out.print(name + " : ");
                for (int k = 0; k < values.length; k++) {
                    System.out.println("\t" + values[k]);
                }
            }
            System.out.println("---------------------");
        }
        return modelo;
    }

    /**
     * The first indexer only serves to print its populated fields; a second indexer is obtained
     * for the same file and writes it into indexDir.
     */
    private void index(File file) {
        log("-------------------------------------------------");
        log("FICHERO:    " + file.getName());

        // Indexación con LIUS
        Indexer indexer = IndexerFactory.getIndexer(file, config);
        debug(indexer);

        // Una sola invocación realiza todo el proceso de indexación
        indexer = IndexerFactory.getIndexer(file, config);
        indexer.index(indexDir);
    }

    private void log(String msg) {
        logfinal = logfinal + msg + "\n";
        System.out.println(msg);
    }

    /**
     * LiusField entries are printed to the console only and LiusDocumentProperty entries are
     * skipped. Any other object goes through log, and so into the text that indexar returns.
     */
    private void debug(Indexer indexer) {
        Collection c = indexer.getPopulatedLiusFields();
        for (Object o : c) {
            if (o instanceof LiusField) {
                LiusField campo = (LiusField) o;
                System.out.println("  CAMPO: " + campo.getGet() + "." + campo.getGetMethod() + " <" + campo.getName() + "> = " + campo.getValue());
            } else if (o instanceof LiusDocumentProperty) {
            } else {
                log("  " + o);
            }
        }
    }

}
