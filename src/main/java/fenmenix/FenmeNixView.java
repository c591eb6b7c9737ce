/*
 * A Swing main window where the user sets a log4j file, a LIUS configuration, an index folder, a
 * folder to index and a query, then indexes or searches. Both buttons read the fields' current
 * text at click time and hand it to one shared IndexadorMC. Indexing writes the returned text into
 * the log area, and searching fills the table model that the results table displays. Any exception
 * from either action is caught in ejecutar and shown as an error dialog instead of escaping the
 * listener.
 */
package fenmenix;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

public class FenmeNixView extends FrameView {

    final JTextField log4jFile = new JTextField("config/log4j.properties");
    final JTextField configFile = new JTextField("config/liusConfig.xml");
    final JTextField indexDir = new JTextField("indices");
    final JTextField ficherosIndexar = new JTextField();
    final JTextField busqueda = new JTextField();
    final JButton indexar = new JButton("Indexar");
    final JButton buscar = new JButton("Buscar");
    final JTextArea log = new JTextArea(12, 60);
    /**
     * No rows at first; the search action receives this model and writes its hits into it, and the
     * JTable below shows whatever it holds.
     */
    final DefaultTableModel modelo = new DefaultTableModel(new Object[] {"Documento", "Puntuación"}, 0);
    /**
     * Reads the fields above, so it must stay after them; moving it earlier is an illegal forward
     * reference. It is built once from the initial texts, where the folder to index is still
     * empty.
     */
    private final IndexadorMC indexador = new IndexadorMC(indexDir.getText(), log4jFile.getText(),
            configFile.getText(), ficherosIndexar.getText());

    public FenmeNixView(SingleFrameApplication app) {
        super(app);
        // Zero rows means as many rows as needed, with two columns, so each label sits beside its
        // field: five pairs plus the button pair make six rows.
        JPanel campos = new JPanel(new GridLayout(0, 2));
        String[] etiquetas = {"Fichero log4j:", "Configuración LIUS:", "Carpeta del índice:",
            "Carpeta a indexar:", "Búsqueda:"};
        // Must stay index-aligned with etiquetas; an extra field without a label would overrun
        // that array.
        JTextField[] textos = {log4jFile, configFile, indexDir, ficherosIndexar, busqueda};
        for (int i = 0; i < textos.length; i++) {
            campos.add(new JLabel(etiquetas[i]));
            campos.add(textos[i]);
        }
        campos.add(indexar);
        campos.add(buscar);
        // The listener runs synchronously on the event thread, so the window does not repaint
        // until indexing returns; null only satisfies Callable.
        indexar.addActionListener(e -> ejecutar(() -> {
            log.setText(indexador.indexar(log4jFile.getText(), configFile.getText(), indexDir.getText(),
                    ficherosIndexar.getText()));
            return null;
        }));
        // The returned value is discarded by ejecutar; results reach the screen only through
        // modelo.
        buscar.addActionListener(e -> ejecutar(() -> indexador.buscar(modelo, busqueda.getText(),
                log4jFile.getText(), configFile.getText(), indexDir.getText(), ficherosIndexar.getText())));
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(campos, BorderLayout.NORTH);
        panel.add(new JScrollPane(log), BorderLayout.CENTER);
        panel.add(new JScrollPane(new JTable(modelo)), BorderLayout.SOUTH);
        setComponent(panel);
    }

    /**
     * Catches checked and runtime exceptions alike and shows their toString in a modal dialog
     * owned by the frame; Errors still propagate.
     */
    private void ejecutar(Callable<?> tarea) {
        try {
            tarea.call();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(getFrame(), e, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
