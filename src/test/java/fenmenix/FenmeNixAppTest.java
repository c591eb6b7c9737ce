/*
 * Starts the application once, indexes two small text files through the real window, and checks
 * the window, the log and search results. Shared state is the static view, which every test reads
 * after setup. The helper buscar searches through a fresh IndexadorMC instead of the buttons, so
 * its exceptions reach the test rather than the error dialog.
 */
package fenmenix;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import org.apache.lucene.queryparser.classic.ParseException;
import org.junit.BeforeClass;
import org.junit.Test;

public class FenmeNixAppTest {

    static FenmeNixView vista;

    @BeforeClass
    public static void arrancarEIndexar() throws Exception {
        // uno.txt holds both words and dos.txt only "perros", so "gatos" matches one file and
        // "perros" two.
        Path carpeta = Files.createTempDirectory("ficheros");
        Files.writeString(carpeta.resolve("uno.txt"), "gatos y perros");
        Files.writeString(carpeta.resolve("dos.txt"), "perros");
        FenmeNixApp.main(new String[0]);
        // Touches the components on the event thread and waits, and doClick runs the listener
        // synchronously, so indexing is done before any test runs.
        SwingUtilities.invokeAndWait(() -> {
            vista = (FenmeNixView) FenmeNixApp.getApplication().getMainView();
            // A sibling path such as ficheros123-indices keeps the index outside the folder being
            // indexed.
            vista.indexDir.setText(carpeta + "-indices");
            vista.ficherosIndexar.setText(carpeta.toString());
            vista.indexar.doClick();
        });
    }

    /**
     * Relative paths, resolved against the working directory the tests run in.
     */
    static String l = "config/log4j.properties", c = "config/liusConfig.xml";

    static DefaultTableModel buscar(DefaultTableModel modelo, String busqueda) throws Exception {
        String i = vista.indexDir.getText();
        return new IndexadorMC(i, l, c, "").buscar(modelo, busqueda, l, c, i, "");
    }

    @Test
    public void arrancaLaVentanaPrincipal() {
        assertTrue(vista.getFrame().isShowing());
        assertEquals("FenmeNix", vista.getFrame().getTitle());
    }

    @Test
    public void indexarRegistraCadaFichero() {
        String log = vista.log.getText();
        // The log is the failure message so its contents are visible when a file is missing.
        assertTrue(log, log.contains("uno.txt") && log.contains("dos.txt"));
        assertThrows(java.io.FileNotFoundException.class,
                () -> new IndexadorMC("", "", "", "").indexar(l, c, "x", "x"));
    }

    @Test
    public void buscarDaElFicheroConLaPalabra() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            vista.busqueda.setText("gatos");
            vista.buscar.doClick();
        });
        assertEquals(1, vista.modelo.getRowCount());
    }

    @Test
    public void otraBusquedaVaciaLaTablaAntes() throws Exception {
        // The inner search starts from a 2x2 model and finds two "perros" files; the outer "gatos"
        // search on that same model must leave exactly one row.
        assertEquals(1, buscar(buscar(new DefaultTableModel(2, 2), "perros"), "gatos").getRowCount());
    }

    @Test(expected = ParseException.class)
    public void unaBusquedaVaciaFalla() throws Exception {
        // Bypasses the view, so the empty query's ParseException is not swallowed by the dialog.
        buscar(new DefaultTableModel(0, 2), "");
    }
}
